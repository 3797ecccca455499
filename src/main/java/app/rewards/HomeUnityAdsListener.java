/*
 * Unity Ads listener for HomeActivity that only acts when an ad finishes; the ready, start and
 * error callbacks are left empty.
 */
package app.rewards;

import com.galmenia.aio.Everycash.HomeActivity;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class HomeUnityAdsListener implements IUnityAdsListener {
    public final HomeActivity activity;
    public HomeUnityAdsListener (HomeActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Whatever the finish state or placement, the "video" placement is loaded again so one is
        // available for the next show.
        UnityAds.load("video");
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
