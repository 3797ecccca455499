package app.rewards;

import com.android.volley.Response;

/** The referral-code check's answer on the login screen's Google sign-up: knows its click and the code checked. */
public abstract class LoginReferralCheckListener implements Response.Listener {
    public final SignUpClickListener clickListener;
    public final String code;

    public LoginReferralCheckListener(SignUpClickListener clickListener, String code) {
        this.clickListener = clickListener;
        this.code = code;
    }
}
