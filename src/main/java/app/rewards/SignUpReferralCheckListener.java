package app.rewards;

import com.android.volley.Response;

/** The referral-code check's answer on the sign-up screen's Google sign-up: knows its click and the code checked. */
public abstract class SignUpReferralCheckListener implements Response.Listener {
    public final ReferralSubmitListener outer;
    public final String code;

    public SignUpReferralCheckListener(ReferralSubmitListener outer, String code) {
        this.outer = outer;
        this.code = code;
    }
}
