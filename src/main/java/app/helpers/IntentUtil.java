/*
 * Small static helpers for setting text and intent extras; the private constructor means the class
 * cannot be instantiated.
 */
package app.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

public final class IntentUtil {

    /**
     * String concatenation renders the int in decimal, so the prefix "Coins: " with 5 shows
     * "Coins: 5".
     */
    public static void setTextWithNumber(String prefix, int number, TextView textView) {
        textView.setText(prefix + number);
    }

    public static void putSessionExtra(String key, IBinder session, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder(key, session);
        intent.putExtras(extras);
    }

    /**
     * The boolean goes onto the intent itself; the returned Bundle is a new, empty one unrelated
     * to the intent.
     */
    public static Bundle putExtraAndCreateBundle(Intent intent, String key, boolean value) {
        intent.putExtra(key, value);
        return new Bundle();
    }

    private IntentUtil() {
    }
}
