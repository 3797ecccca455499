/*
 * On click, launches the target activity through startActivity on AppsActivity; the intent is
 * explicit and carries nothing, so the activity starts with defaults.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.InstagramActivity;

public class InstagramClickListener implements View.OnClickListener {
    public final AppsActivity activity;
    public InstagramClickListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, InstagramActivity.class);
        activity.startActivity(i);
    }
}
