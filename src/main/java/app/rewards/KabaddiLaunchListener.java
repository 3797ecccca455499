/*
 * Click handler that starts one fixed activity from the hosting AppsActivity with an explicit
 * intent; nothing is passed along and the current activity stays on the back stack.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.KabaddiActivity;

public class KabaddiLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public KabaddiLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, KabaddiActivity.class);
        activity.startActivity(intent);
    }

}
