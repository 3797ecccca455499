/*
 * Stand-in for the BitLabs survey SDK's entry (obfuscated name, default package; a survey service, not served here).
 * a.c is the SDK: j its companion, h its settings (ai.bitlabs.sdk.Settings), i the headers of its requests.
 * a.a makes the client check request, a.b the client settings request; both go to the base-URL setting
 * (ApiEndpoints.bitLabsUrl) with the given URL's path and query, and answer unnamed.b's listeners.
 */
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ai.bitlabs.sdk.Settings;
import app.util.ApiEndpoints;

/**
 * Unlike the real SDK, which sends the URL it builds, both requests here keep only its path, minus
 * the leading slash, and its encoded query: for path /v2/check and query x=1, the request goes to
 * ApiEndpoints.bitLabsUrl + "v2/check?x=1".
 */
public class l$c {
    public final a j = new a();
    public final Settings h = Settings.current;
    public Map<String, String> i = new HashMap<>();

    public static class a {
        public static final l$c c = new l$c();

        /** The check: whether the user has surveys (the platform is in the URL). */
        public static Request<JSONObject> a(a companion, boolean isTablet, int method, String url,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            return request(method, url, listener, errorListener);
        }

        /** The settings: colours and tags. */
        public static Request<JSONObject> b(a companion, int method, String url,
                                            Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
            return request(method, url, listener, errorListener);
        }
    }

    static Request<JSONObject> request(int method, String url, Response.Listener<JSONObject> listener,
                                       Response.ErrorListener errorListener) {
        Uri uri = Uri.parse(url);
        String local = ApiEndpoints.bitLabsUrl + uri.getEncodedPath().substring(1)
                + (uri.getEncodedQuery() == null ? "" : "?" + uri.getEncodedQuery());
        return new JsonObjectRequest(method, local, null, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                return a.c.i;
            }
        };
    }
}
