/*
 * Volley string request that posts a UPI redemption for ReedemUpiActivity, sending the email,
 * coins and lifeTimeEarning given to the constructor as form parameters.
 */
package app.rewards;

import com.galmenia.aio.Everycash.ReedemUpiActivity;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RedeemUpiRequest extends StringRequest {
    public final ReedemUpiActivity activity;
    public final String email;
    /**
     * Coins and lifetime earnings are passed as strings, so callers format the numbers before
     * building the request.
     */
    public final String coins;
    public final String lifeTimeEarning;

    public RedeemUpiRequest(ReedemUpiActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String email, String coins, String lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    /**
     * Volley calls getParams when it builds the request body, so the map is rebuilt from the
     * stored fields on each call.
     */
    @Override
    public Map<String,String> getParams ()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("coins", coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }
}
