/*
 * Click handler that opens one fixed activity from the hosting AppsActivity through an explicit
 * intent; no data or flags are attached and the caller stays on the back stack.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.MyntraActivity;

public class MyntraLaunchListener implements View.OnClickListener {

    public final AppsActivity activity;

    public MyntraLaunchListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {//myntra
        Intent intent_myntra = new Intent(activity, MyntraActivity.class);
        activity.startActivity(intent_myntra);
    }

}
