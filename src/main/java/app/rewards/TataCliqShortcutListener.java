/*
 * Long-press listener that requests a pinned launcher shortcut for the target activity, falling
 * back to a toast when the launcher does not accept pin requests. Every value handed to the
 * launcher is built from the application context rather than the activity.
 */
package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TataCLiQActivity;
import com.mjm.earnmoney.everycash.R;

public class TataCliqShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TataCliqShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Support is checked on every press, so a change of launcher between presses is picked up.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            Intent intent = new Intent(activity.getApplicationContext(), TataCLiQActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "#30")
                    .setIntents(new Intent[]{intent})
                    .setShortLabel("TataCliq")
                    .setIcon(IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.tatacliqss))
                    .build();

            // Passing null for the callback leaves no hook to learn whether the pin was accepted.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "TataCliq Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        // Returning true marks the long press as handled.
        return true;
    }
}
