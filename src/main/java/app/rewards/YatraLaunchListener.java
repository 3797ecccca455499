/*
 * Click handler that opens one fixed activity from the hosting AppsActivity through an explicit
 * intent with no extras or flags, so the caller stays underneath it.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.YatraActivity;

public class YatraLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public YatraLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//yatra
        Intent intent_yatra = new Intent(activity, YatraActivity.class);
        activity.startActivity(intent_yatra);
    }

}
