package app.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.TextView;

/** Small steps the screens repeat: a number shown after a prefix, and the extras of a Custom Tabs intent. */
public final class IntentUtil {

    public static void setTextWithNumber(String prefix, int number, TextView textView) {
        textView.setText(prefix + number);
    }

    /** Puts the session binder under the key, as a bundle of extras. */
    public static void putSessionExtra(String key, IBinder session, Intent intent) {
        Bundle extras = new Bundle();
        extras.putBinder(key, session);
        intent.putExtras(extras);
    }

    /** Puts the flag under the key and returns a new bundle for the options that follow. */
    public static Bundle putExtraAndCreateBundle(Intent intent, String key, boolean value) {
        intent.putExtra(key, value);
        return new Bundle();
    }

    private IntentUtil() {
    }
}
