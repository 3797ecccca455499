/*
 * Opens the target activity when clicked, using AppsActivity both as the intent's context and as
 * the starter, with no extras, flags or result request.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.PharmeasyActivity;

public class PharmeasyClickListener implements View.OnClickListener {
    public final AppsActivity activity;
    public PharmeasyClickListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PharmeasyActivity.class);
        activity.startActivity(i);
    }
}
