/*
 * Stand-in for the AdGem offer wall SDK (an offer-wall service, not served here), under the obfuscated names its
 * callers use: the player's metadata is taken and not kept, as nothing here reads it; the callback is kept; the
 * wall has no offers, so showing it opens and closes it at once, telling the callback.
 */
package t1.b.a;

import android.content.Context;

/**
 * Unlike the AdGem SDK, whose offer wall opens a screen of offers, showOfferWall here shows
 * nothing and never calls onOfferWallReward.
 */
public class a {
    public static final int STATE_SHOWN = 1;
    private static a instance;
    private e callback;

    public static synchronized a get() {
        if (instance == null) instance = new a();
        return instance;
    }

    public void setPlayerMetaData(f metaData) {
    }

    public void registerOfferWallCallback(e offerWallCallback) {
        callback = offerWallCallback;
    }

    public void showOfferWall(Context context) {
        if (callback == null) return;
        callback.onOfferWallStateChanged(STATE_SHOWN);
        callback.onOfferWallClosed();
    }
}
