/* Stand-in for the AdGem offer wall SDK's callback (an offer-wall service, not served here). */
package t1.b.a;

public interface e {
    void onOfferWallStateChanged(int state);

    void onOfferWallReward(int rewardPoints);

    void onOfferWallClosed();
}
