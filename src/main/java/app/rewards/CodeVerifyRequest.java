/*
 * Volley string request whose form body holds a single "code" entry, taken from the listener
 * reached through the shared ReferralContext.
 */
package app.rewards;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CodeVerifyRequest extends StringRequest {

    public final ReferralContext host;

    public CodeVerifyRequest(ReferralContext host, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.host = host;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> params=new HashMap<>();
        // Read when Volley builds the body rather than in the constructor, so whatever code the
        // listener holds at send time is the one posted.
        params.put("code", host.listener.code);
        return params;
    }
}
