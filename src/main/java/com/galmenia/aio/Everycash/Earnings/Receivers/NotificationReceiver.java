/*
 * On each broadcast, posts a reminder notification that opens HomeActivity when tapped and clears
 * itself on tap. On Android O and later it first creates the notification channel, because
 * notifying without one shows nothing there; creating a channel that already exists is harmless.
 * The fixed notification id 100 means a new reminder replaces an unread earlier one instead of
 * stacking.
 */
package com.galmenia.aio.Everycash.Earnings.Receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.galmenia.aio.Everycash.HomeActivity;
import com.mjm.earnmoney.everycash.R;

public class NotificationReceiver extends BroadcastReceiver {
    static final String CHANNEL = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // FLAG_UPDATE_CURRENT refreshes an existing pending intent with request code 100 instead
        // of making another, and FLAG_IMMUTABLE is required for pending intents on recent Android
        // versions.
        PendingIntent open = PendingIntent.getActivity(context, 100, new Intent(context, HomeActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(100, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.reminder_title))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
