/*
 * A Volley string request that sends the single form parameter id=3; the Context argument is
 * accepted but not stored.
 */
package app.rewards;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class QuizBannerRequest1 extends StringRequest {

    public QuizBannerRequest1(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id", "3");
        return params;
    }
}
