/*
 * Broadcast receiver that checks the active network on each broadcast it gets and shows a short
 * toast when there is no connection; when online it does nothing.
 */
package com.galmenia.aio.Everycash.Earnings.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class InternetConnectionListener extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A null network info means there is no active network at all, so both that case and a
        // network that is not connected produce the toast.
        if (network == null || !network.isConnected()) {
            Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
