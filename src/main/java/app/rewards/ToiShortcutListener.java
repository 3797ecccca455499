package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TOIActivity;
import com.mjm.earnmoney.everycash.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class ToiShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;
    public ToiShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            Intent shortcutInfo = new Intent(activity.getApplicationContext(), TOIActivity.class)
            .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            a shortcut = new a();
            shortcut.a = context;
            shortcut.b = "#54";
            shortcut.c = new Intent[]{shortcutInfo};
            shortcut.d = "TOI";
            shortcut.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.toiss);

            if (TextUtils.isEmpty(shortcut.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (shortcut.c == null || shortcut.c.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            b.b(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "TOI Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
