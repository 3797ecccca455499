/*
 * Builds the form body for creating an account after a referral code is entered, from either the
 * login screen or the sign-up screen. The two public constructors differ only in how they walk
 * back to the hosting fragment and the code. Both then pass the context, the stamps, the password
 * field and the code to the private constructor. Everything else, including the device token and a
 * new referral code for this user, is computed in getParams when Volley asks for the body.
 */
package app.rewards;

import android.content.Context;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import app.util.DeviceIdProvider;
import app.util.RandomStringGenerator;

public class ReferralSignUpRequest extends StringRequest {
    private final Context context;
    private final String date;
    private final String time;
    private final EditText passwordField;
    private final String code;
    private final RandomStringGenerator generator;
    private final String name;
    private final String email;
    private final String uid;

    /**
     * Login path: clickListener.holder.fragment leads to the LoginFragment.
     */
    public ReferralSignUpRequest(LoginReferralCheckListener check, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator randomStringGenerator, String name, String email, String uid) {
        this(check.clickListener.holder.fragment.context, check.clickListener.holder.fragment.date, check.clickListener.holder.fragment.time,
                check.clickListener.holder.fragment.passwordField, check.code, method, url, listener, errorListener, randomStringGenerator, name, email, uid);
    }

    /**
     * Sign-up path: outer.host.outer leads to the SignUpFragment.
     */
    public ReferralSignUpRequest(SignUpReferralCheckListener check, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator randomStringGenerator, String name, String email, String uid) {
        this(check.outer.host.outer.context, check.outer.host.outer.date, check.outer.host.outer.time,
                check.outer.host.outer.passwordField, check.code, method, url, listener, errorListener, randomStringGenerator, name, email, uid);
    }

    private ReferralSignUpRequest(Context context, String date, String time, EditText passwordField, String code, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, RandomStringGenerator randomStringGenerator, String name, String email, String uid) {
        super(method, url, listener, errorListener);
        this.context = context;
        this.date = date;
        this.time = time;
        this.passwordField = passwordField;
        this.code = code;
        this.generator = randomStringGenerator;
        this.name = name;
        this.email = email;
        this.uid = uid;
    }

    /**
     * The password is read from the field at this point, so edits made after the request was
     * queued are included. Date and time are the ones captured in the fragment's setUp, not the
     * time of sending. Starting coins and lifetime earning are both 250, and the login count and
     * the disabled and referred flags all start at 0.
     */
    @Override
    public Map<String, String> getParams() {
        String coins = String.valueOf(250);
        String zero = String.valueOf(0);
        String token = DeviceIdProvider.getInstance(context).getToken();
        // A fresh six-character code is drawn on every call. Upper-casing the mixed alphabet
        // leaves only A to Z and 0 to 9, so for example aB3xZ9 becomes AB3XZ9.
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
        params.put("date", date);
        params.put("time", time);
        // The code the user typed is sent as the referrer.
        params.put("referredBy", code);
        params.put("token", token);
        params.put("password", passwordField.getText().toString());
        params.put("referralCode", options);
        return params;
    }
}
