/*
 * Opens the target activity on click with an explicit intent from AppsActivity; no extras or flags
 * are set, so it joins the current task.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.FoodPandaActivity;

public class FoodPandaClickListener implements View.OnClickListener {
    public final AppsActivity activity;
    public FoodPandaClickListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, FoodPandaActivity.class);
        activity.startActivity(i);
    }
}
