/*
 * Abstract Volley listener base that carries the sheet's click listener and the typed referral
 * code for the login-side referral flow.
 */
package app.rewards;

import com.android.volley.Response;

public abstract class LoginReferralCheckListener implements Response.Listener {
    public final SignUpClickListener clickListener;
    public final String code;

    public LoginReferralCheckListener(SignUpClickListener clickListener, String code) {
        this.clickListener = clickListener;
        this.code = code;
    }
}
