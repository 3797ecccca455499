/* Stand-in for Google Sign-In's account (a sign-in service, not served here): e email, g display name, h photo. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    public final String e;
    public final String g;
    public final Uri h;

    public GoogleSignInAccount(String email, String displayName, Uri photo) {
        this.e = email;
        this.g = displayName;
        this.h = photo;
    }
}
