package app.rewards;

/** A referral sign-up from the sign-up screen: the check it follows and the email signed up. */
public class ReferralContext {
    public final SignUpReferralCheckListener listener;
    public final String email;

    public ReferralContext(SignUpReferralCheckListener listener, String email) {
        this.listener = listener;
        this.email = email;
    }
}
