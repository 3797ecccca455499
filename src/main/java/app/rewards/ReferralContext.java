/*
 * Pairs the sign-up referral check listener with the user's email for the follow-up listeners.
 */
package app.rewards;

public class ReferralContext {
    public final SignUpReferralCheckListener listener;
    public final String email;

    public ReferralContext(SignUpReferralCheckListener listener, String email) {
        this.listener = listener;
        this.email = email;
    }
}
