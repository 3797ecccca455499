/*
 * Stand-in for Unity Ads 3 (an ad service, not served here): load makes a placement ready, show plays it at once,
 * running the listener's start and finish (COMPLETED), and uses the placement up.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError { SHOW_ERROR }

    private static final Set<String> ready = new HashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    /**
     * Ignores gameId and testMode, while Unity Ads uses the game id to register with its service.
     */
    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static void setListener(IUnityAdsListener adsListener) {
        listener = adsListener;
    }

    public static void load(String placementId) {
        if (!initialized) return;
        ready.add(placementId);
        if (listener != null) listener.onUnityAdsReady(placementId);
    }

    /**
     * Counts any loaded placement, while Unity Ads' no-argument isReady asks only about the
     * default placement.
     */
    public static boolean isReady() {
        return !ready.isEmpty();
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            if (listener != null) listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, placementId + " is not ready");
            return;
        }
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        }
    }

    private UnityAds() {
    }
}
