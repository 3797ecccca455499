/*
 * Reward screen whose button plays a rewarded video instead of collecting. onCreate makes this
 * screen the ads listener and loads the placement, onCollect shows the video if it is ready, and
 * onUnityAdsFinish calls collect for a fixed 25 coins only when that placement finished as
 * completed.
 */
package com.galmenia.aio.Everycash;

import android.os.Bundle;
import android.widget.Toast;

import com.galmenia.aio.Everycash.Earnings.RewardActivity;
import com.mjm.earnmoney.everycash.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class WatchVideoActivity extends RewardActivity implements IUnityAdsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collectButton.setText(R.string.screen_watch);
        UnityAds.setListener(this);
        UnityAds.load("rewardedVideo");
    }

    @Override
    protected int reward() {
        return 25;
    }

    @Override
    protected void onCollect() {
        // When the video is not loaded yet, only the toast appears and nothing is retried; the
        // user has to tap again.
        if (UnityAds.isReady("rewardedVideo")) UnityAds.show(this, "rewardedVideo");
        else Toast.makeText(this, "Not Available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Skipped or failed plays earn nothing, and collect's flag still limits the reward to once
        // per screen.
        if (placementId.equals("rewardedVideo") && result == UnityAds.FinishState.COMPLETED) collect();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
