/*
 * Gives the update response listener a path back to this sign-up response listener.
 */
package app.rewards;

public class ReferralUpdateHandler {
    public final ReferralSignUpResponseListener responseListener;

    public ReferralUpdateHandler(ReferralSignUpResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
