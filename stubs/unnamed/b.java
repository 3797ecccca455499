/*
 * Stand-in for the BitLabs survey SDK's answer listeners (obfuscated names; a survey service, not served here):
 * b takes the client check's answer (whether the user has surveys), c_3 the settings' (colours and tags).
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

import ai.bitlabs.sdk.Settings;

public final class b implements Response.Listener<JSONObject> {
    public static final b b = new b(true);
    public static final b c_3 = new b(false);

    private final boolean check;

    private b(boolean check) {
        this.check = check;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) return;
        Settings settings = Settings.current;
        if (check) {
            settings.c = data.optBoolean("has_surveys");
        } else {
            settings.d = data.optString("color_dark", null);
            settings.e = data.optString("color_light", null);
            settings.f = data.optString("color_accent", null);
            settings.g = data.optString("tags", null);
        }
    }
}
