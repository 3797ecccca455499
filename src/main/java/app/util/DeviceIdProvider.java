/*
 * Supplies one random token per install. The first instance reads it from the "device"
 * preferences, or creates a UUID and saves it there, and every later call returns that same
 * instance.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceIdProvider {
    private static DeviceIdProvider instance;
    private final String token;

    private DeviceIdProvider(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = preferences.getString("token", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("token", id).apply();
        }
        token = id;
    }

    public static synchronized DeviceIdProvider getInstance(Context context) {
        // The constructor only uses the application context, so no activity is involved, and once
        // the instance exists later calls ignore their argument.
        if (instance == null) instance = new DeviceIdProvider(context.getApplicationContext());
        return instance;
    }

    public String getToken() {
        return token;
    }
}
