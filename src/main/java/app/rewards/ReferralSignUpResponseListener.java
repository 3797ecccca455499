/*
 * Handles the login-side reply to the referral sign-up request through
 * LoginFragment.onReferralSignUpAnswer. On success it posts the typed referral code to the
 * referral update endpoint. UpdateProfileResponseListener handles that reply, and
 * NoOpErrorListener.INSTANCE handles a failure. This path does not dismiss the progress dialog
 * itself.
 */
package app.rewards;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiEndpoints;

public class ReferralSignUpResponseListener implements Response.Listener {
    public final LoginReferralCheckListener referralCheckListener;
    public final String email;

    public ReferralSignUpResponseListener(LoginReferralCheckListener referralCheckListener, String email) {
        this.referralCheckListener = referralCheckListener;
        this.email = email;
    }

    @Override
    public void onResponse(Object response) {
        LoginFragment fragment = referralCheckListener.clickListener.holder.fragment;
        fragment.onReferralSignUpAnswer(response, email, () -> {
            StringRequest request = new StringRequest(Request.Method.POST, ApiEndpoints.referralUpdateUrl,
                    new UpdateProfileResponseListener(new ReferralUpdateHandler(this)), NoOpErrorListener.INSTANCE) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The referrer's code, not the new user's code, is the only parameter.
                    params.put("code", referralCheckListener.code);
                    return params;
                }
            };
            Volley.newRequestQueue(fragment.context).add(request);
        });
    }
}
