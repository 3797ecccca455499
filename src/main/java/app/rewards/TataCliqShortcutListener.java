package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.TataCLiQActivity;
import com.mjm.earnmoney.everycash.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class TataCliqShortcutListener implements View.OnLongClickListener {
    public final AppsActivity activity;

    public TataCliqShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())) {
            Context context = activity.getApplicationContext();
            Intent shortcutInfo = new Intent(activity.getApplicationContext(), TataCLiQActivity.class)
                    .setAction(Intent.ACTION_MAIN)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            a shortcut = new a();
            shortcut.a = context;
            shortcut.b = "#30";
            shortcut.c = new Intent[]{shortcutInfo};
            shortcut.d = "TataCliq";
            shortcut.e = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.tatacliqss);

            if (TextUtils.isEmpty(shortcut.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            if (shortcut.c == null || shortcut.c.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }

            b.b(activity.getApplicationContext(), shortcut, null);
            Toast.makeText(activity, "TataCliq Shortcut Icon Created on the Home Screen", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
