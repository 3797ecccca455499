package app.rewards;

/** The referrer's update after a referral sign-up from the login screen: knows the sign-up's answer. */
public class ReferralUpdateHandler {
    public final ReferralSignUpResponseListener responseListener;

    public ReferralUpdateHandler(ReferralSignUpResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
