/*
 * Counts named events and records when each one last happened, in the "ActivityLog" preferences.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ActivityLogger {
    private final SharedPreferences preferences;

    public ActivityLogger(Context context) {
        preferences = context.getSharedPreferences("ActivityLog", Context.MODE_PRIVATE);
    }

    /**
     * Stores name_count and name_last; calling log("spin") twice from zero leaves spin_count at 2.
     * The lock belongs to each instance, so the read and the increment are atomic only among calls
     * on the same logger.
     */
    public synchronized void log(String name) {
        preferences.edit()
                .putInt(name + "_count", preferences.getInt(name + "_count", 0) + 1)
                .putLong(name + "_last", System.currentTimeMillis())
                .apply();
    }
}
