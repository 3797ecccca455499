package app.rewards;

import com.galmenia.aio.Everycash.ReedemUpiActivity;

import java.util.HashMap;
import java.util.Map;

import t1.c.b.q;
import t1.c.b.x.l;

public class RedeemUpiRequest extends l {
    public final ReedemUpiActivity activity;
    public final String email;
    public final String coins;
    public final String lifeTimeEarning;

    public RedeemUpiRequest(ReedemUpiActivity activity, int method, String url, q.b listener, q.a errorListener, String email, String coins, String lifeTimeEarning) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.email = email;
        this.coins = coins;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    @Override
    public Map<String,String> t ()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("coins", coins);
        params.put("lifeTimeEarning",lifeTimeEarning);
        return params;
    }
}
