/*
 * Handles the server's reply on the sign-up path by delegating to
 * SignUpFragment.onReferralSignUpAnswer. Only when that reports success does it send a
 * CodeVerifyRequest to the referral update endpoint.
 */
package app.rewards;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import app.util.ApiEndpoints;

public class ReferralResponseListener extends ReferralContext implements Response.Listener {

    public ReferralResponseListener(SignUpReferralCheckListener listener, String email) {
        super(listener, email);
    }

    @Override
    public void onResponse(Object response) {
        SignUpFragment fragment = listener.outer.host.outer;
        fragment.onReferralSignUpAnswer(response, email, () -> {
            // This object is passed to the request and, wrapped in UpdateContext, to the update
            // listener, so both can reach the listener chain and the email.
            CodeVerifyRequest request = new CodeVerifyRequest(this, Request.Method.POST, ApiEndpoints.referralUpdateUrl,
                    new UpdateResponseListener(new UpdateContext(this)), new TryAgainErrorListener(this));
            Volley.newRequestQueue(fragment.context).add(request);
        });
    }
}
