/*
 * Launches the target activity on click via an explicit intent from AppsActivity; nothing is
 * attached to the intent, and no result is awaited.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.SnapdealActivity;

public class SnapdealClickListener implements View.OnClickListener {
    public final AppsActivity activity;
    public SnapdealClickListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SnapdealActivity.class);
        activity.startActivity(i);
    }
}
