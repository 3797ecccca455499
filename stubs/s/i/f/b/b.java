/*
 * Stand-in: the obfuscated shortcut manager that the shortcut listeners call; it hands on to
 * androidx.core's ShortcutManagerCompat.
 */
package s.i.f.b;

import android.content.Context;
import android.content.IntentSender;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

public class b {
    /** Whether the launcher can pin shortcuts. */
    public static boolean a(Context context) {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(context);
    }

    /** Asks the launcher to pin the shortcut. */
    public static boolean b(Context context, a info, IntentSender callback) {
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(info.a, info.b)
                .setIntents(info.c)
                .setShortLabel(info.d)
                .setIcon(info.e)
                .build();
        return ShortcutManagerCompat.requestPinShortcut(context, shortcut, callback);
    }
}
