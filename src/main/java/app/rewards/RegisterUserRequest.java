/*
 * Volley POST that registers a new user for SignUpFragment without a referrer. The name, email and
 * uid come from the constructor. getParams gathers the rest when Volley builds the body: the
 * device token, the fragment's date, time and password field text at that moment, and a freshly
 * generated referral code.
 */
package app.rewards;

import java.util.HashMap;
import java.util.Map;

import app.util.DeviceIdProvider;
import app.util.RandomStringGenerator;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RegisterUserRequest extends StringRequest {
    public final SignUpFragment owner;
    public final RandomStringGenerator generator;
    public final String name;
    public final String email;
    public final String uid;


    public RegisterUserRequest(SignUpFragment owner, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator randomStringGenerator, String name, String email, String uid) {
        super(method, url, listener, errorListener);

        this.owner = owner;
        this.generator = randomStringGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;

    }


    @Override
    public Map<String, String> getParams() {
        // A new account starts with 250 coins, and the same figure is sent as lifeTimeEarning;
        // loginCount, disabled and referred all start at 0.
        String coins = String.valueOf(250);
        String zero = String.valueOf(0);
        String token = DeviceIdProvider.getInstance(owner.context).getToken();
        // A dash is sent as referredBy because this path has no referrer.
        String referredBy = "-";
        // Six random characters, uppercased, become this user's own referralCode. Because they are
        // generated inside getParams, every call produces a different code, while the uid stays
        // fixed.
        String options = generator.generate(6).toUpperCase();
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("coins", coins);
        params.put("uid", uid);
        params.put("lifeTimeEarning", coins);
        params.put("loginCount", zero);
        params.put("disabled", zero);
        params.put("referred", zero);
        params.put("date", owner.date);
        params.put("time", owner.time);
        params.put("referredBy", referredBy);
        params.put("token", token);
        params.put("password", owner.passwordField.getText().toString());
        params.put("referralCode", options);
        return params;
    }
}
