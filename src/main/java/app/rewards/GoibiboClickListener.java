/*
 * Click listener that starts the target activity from AppsActivity; the plain explicit intent
 * carries no data and launches on top of the current task.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GoibiboActivity;

public class GoibiboClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public GoibiboClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, GoibiboActivity.class);
        activity.startActivity(i);
    }
}
