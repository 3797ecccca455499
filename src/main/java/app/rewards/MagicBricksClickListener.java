/*
 * Click handler that opens the target activity with a bare explicit intent from AppsActivity,
 * without extras or flags, so the new screen stacks on the current task.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MagicBricksActivity;

public class MagicBricksClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public MagicBricksClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MagicBricksActivity.class);
        activity.startActivity(i);
    }
}
