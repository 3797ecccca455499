/*
 * A Volley string request whose only form parameter is the email given at construction; the
 * fragment is held as a public field for use by the listeners.
 */
package app.earn.rewards;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class UserDetailsRequest extends StringRequest {
    public final EarnFragment fragment;
    public final String email;

    public UserDetailsRequest(EarnFragment fragment, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String email) {
        super(method, url, listener, errorListener);
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }
}
