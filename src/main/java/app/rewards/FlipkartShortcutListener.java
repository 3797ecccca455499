package app.rewards;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FlipkartActivity;
import com.mjm.earnmoney.everycash.R;

import s.i.f.b.a;
import s.i.f.b.b;

public class FlipkartShortcutListener implements View.OnLongClickListener {

    public final AppsActivity activity;

    public FlipkartShortcutListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (b.a(activity.getApplicationContext())){

            Intent intent = new Intent(activity.getApplicationContext(), FlipkartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction(Intent.ACTION_MAIN);
            Context context = activity.getApplicationContext();

            String id = "#4453753754444";
            Intent[] intents = {intent};
            String label = "Flipkart";
            IconCompat icon = IconCompat.createWithResource(activity.getApplicationContext(), R.mipmap.flipkarts);
            a builder = new a();
            builder.b = id;
            builder.a = context;
            builder.d = label;
            builder.c = intents;
            builder.e = icon;
            // a pinned shortcut needs a label and at least one intent
            if (TextUtils.isEmpty(builder.d)) {
                throw new IllegalArgumentException("Shortcut must have a non-empty label");
            }
            Intent[] shortcutIntents = builder.c;
            if (shortcutIntents == null || shortcutIntents.length == 0) {
                throw new IllegalArgumentException("Shortcut must have an intent");
            }
            b.b(activity.getApplicationContext(), builder,null);

            Toast.makeText(activity,"Flipkart Shortcut Icon Created on the Home Screen",Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(activity, "Launcher icon support does not support on this Device OS", Toast.LENGTH_SHORT).show();
        }

        return true;
    }

}
