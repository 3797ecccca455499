/*
 * A Volley string request that always sends the single form parameter id=1 with the listeners the
 * caller supplies; the fragment is kept only as a public field.
 */
package app.earn.rewards;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class BannerRequest extends StringRequest {
    public final EarnFragment fragment;

    public BannerRequest(EarnFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "1");
        return params;
    }
}
