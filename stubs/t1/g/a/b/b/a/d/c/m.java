/*
 * Stand-in for Google Sign-In's account store and its sign-in (obfuscated name; a sign-in service, not served here):
 * the sign-in takes the device's Google account (Android AccountManager, type "com.google") and keeps it as the last
 * signed-in account; a device with none fails the sign-in.
 */
package t1.g.a.b.b.a.d.c;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class m {
    private static m store;
    /** The last signed-in account, or null. */
    public GoogleSignInAccount b;

    public static synchronized m b(Context context) {
        if (store == null) store = new m();
        return store;
    }

    /** Signs in with the device's Google account and keeps it; null (sign-in failed) when the device has none. */
    public synchronized GoogleSignInAccount signIn(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        if (accounts.length == 0) return null;
        b = new GoogleSignInAccount(accounts[0].name, accounts[0].name, null);
        return b;
    }
}
