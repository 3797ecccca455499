/*
 * Click handler that starts one fixed activity from the hosting AppsActivity with an explicit
 * intent carrying no extras or flags, leaving the current activity on the back stack.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.UberEatsActivity;

public class UberEatsLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public UberEatsLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//uber eats
        Intent i = new Intent(activity, UberEatsActivity.class);
        activity.startActivity(i);
    }

}
