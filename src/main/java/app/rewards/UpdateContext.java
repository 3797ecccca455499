/*
 * Wraps a ReferralContext so the update listener can reach the email and the listener chain.
 */
package app.rewards;

public class UpdateContext {
    public final ReferralContext context;

    public UpdateContext(ReferralContext context) {
        this.context = context;
    }
}
