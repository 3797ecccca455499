/* Stand-in for Google Sign-In's account store (obfuscated name; a sign-in service, not served here). */
package t1.g.a.b.b.a.d.c;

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
}
