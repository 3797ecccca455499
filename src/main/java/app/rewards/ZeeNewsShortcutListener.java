/*
 * Long-press handler that requests a pinned home-screen shortcut for one fixed activity using the
 * AndroidX compat shortcut API. Pin support is checked before anything is built; a toast reports
 * the result of that check, and the long press is consumed in both branches.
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
import com.galmenia.aio.Indiactivity;
import com.mjm.earnmoney.everycash.R;

public class ZeeNewsShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public ZeeNewsShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        // Launchers without pin support cannot honour the request, so the shortcut is built only
        // when this check passes.
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.getApplicationContext())){

            Context context = activity.getApplicationContext();

            // Id under which the shortcut manager tracks this shortcut; it must not repeat an id
            // used by the other shortcut listeners.
            String id = "#56";
            // Chained setters return the same Intent; the shortcut builder requires the action set
            // here on each intent.
            Intent[] intents = {new Intent(activity.getApplicationContext(), Indiactivity.class).setAction(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)};
            String label = "Zee News";
            IconCompat icon = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.zeenews);
            ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, id)
                    .setIntents(intents)
                    .setShortLabel(label)
                    .setIcon(icon)
                    .build();
            // No callback is passed, so whether the user accepted the pin is never reported and
            // the next toast shows immediately.
            ShortcutManagerCompat.requestPinShortcut(activity.getApplicationContext(), shortcut, null);

            Toast.makeText(activity,"Zee News Shortcut Icon Created on the Home Screen",Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        // True consumes the long press, so a click is not delivered for the same gesture.
        return true;
    }

}
