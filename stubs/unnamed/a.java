/*
 * Stand-in for the BitLabs survey SDK's error listeners (obfuscated names; a survey service, not served here):
 * b for the client check (no answer: no surveys), c_3 for the settings.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ai.bitlabs.sdk.Settings;

public final class a implements Response.ErrorListener {
    public static final a b = new a(true);
    public static final a c_3 = new a(false);

    private final boolean check;

    private a(boolean check) {
        this.check = check;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (check) Settings.current.c = false;
    }
}
