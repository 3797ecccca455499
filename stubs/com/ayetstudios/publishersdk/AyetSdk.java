/*
 * Stand-in for the ayeT publisher SDK (an offer-wall service, not served here): init starts a session for a user id
 * (none: initialisation fails) and reports the user's balance, which is nothing, as no offer is done here;
 * showOfferwall opens the offer wall screen (OfferwallActivity) of a placement for that user.
 */
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Intent;

import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;

public final class AyetSdk {
    private static String userId;

    public static void init(Application application, String externalUserId, UserBalanceCallback callback) {
        if (externalUserId == null || externalUserId.isEmpty()) {
            userId = null;
            callback.initializationFailed();
            return;
        }
        userId = externalUserId;
        callback.userBalanceInitialized(new SdkUserBalance(0, 0, 0));
    }

    public static boolean isInitialized() {
        return userId != null;
    }

    public static void showOfferwall(Application application, String placement) {
        if (userId == null) return;
        application.startActivity(new Intent(application, OfferwallActivity.class)
                .putExtra("placement", placement).putExtra("user_id", userId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private AyetSdk() {
    }
}
