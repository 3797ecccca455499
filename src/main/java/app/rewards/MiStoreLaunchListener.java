/*
 * Click handler that launches one fixed activity from the hosting AppsActivity via an explicit
 * intent, adding no extras or flags, so the current activity remains beneath it.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MiStoreActivity;

public class MiStoreLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public MiStoreLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//mi
        Intent intent_mi = new Intent(activity, MiStoreActivity.class);
        activity.startActivity(intent_mi);
    }

}
