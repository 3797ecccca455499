package app.rewards;

/** The referrer's update after a referral sign-up from the sign-up screen: knows the sign-up. */
public class UpdateContext {
    public final ReferralContext context;

    public UpdateContext(ReferralContext context) {
        this.context = context;
    }
}
