/*
 * Stand-in for Google Sign-In (a sign-in service, not served here): the sign-in takes the device's Google account
 * (Android AccountManager, type "com.google") and keeps it as the last signed-in account; a device with none fails
 * the sign-in.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public class GoogleSignIn {
    private static GoogleSignInAccount lastSignedInAccount;

    /** The last signed-in account, or null. */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /** Signs in with the device's Google account and keeps it; null (sign-in failed) when the device has none. */
    public static synchronized GoogleSignInAccount signIn(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) return null;
        lastSignedInAccount = new GoogleSignInAccount(accounts[0].name, accounts[0].name, null);
        return lastSignedInAccount;
    }
}
