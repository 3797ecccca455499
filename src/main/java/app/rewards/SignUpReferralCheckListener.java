/*
 * Abstract Volley listener base that holds the sheet's submit listener and the typed referral code
 * for the sign-up flow.
 */
package app.rewards;

import com.android.volley.Response;

public abstract class SignUpReferralCheckListener implements Response.Listener {
    public final ReferralSubmitListener outer;
    public final String code;

    public SignUpReferralCheckListener(ReferralSubmitListener outer, String code) {
        this.outer = outer;
        this.code = code;
    }
}
