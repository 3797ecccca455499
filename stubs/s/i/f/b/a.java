/*
 * Stand-in: the obfuscated shortcut-info holder that the shortcut listeners fill field by field.
 * b.b(...) hands it on to androidx.core's ShortcutInfoCompat.Builder.
 */
package s.i.f.b;

import android.content.Context;
import android.content.Intent;

import androidx.core.graphics.drawable.IconCompat;

public class a {
    public Context a;
    public String b;
    public Intent[] c;
    public CharSequence d;
    public IconCompat e;
}
