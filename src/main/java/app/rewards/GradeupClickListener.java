/*
 * Starts the target activity when the view is clicked, using an explicit intent built from
 * AppsActivity with no extras, flags or result expected.
 */
package app.rewards;

import android.content.Intent;
import android.view.View;

import com.galmenia.aio.Everycash.AppsActivity;
import com.galmenia.aio.GradeupActivity;

public class GradeupClickListener implements View.OnClickListener {
    public final AppsActivity activity;
    public GradeupClickListener(AppsActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, GradeupActivity.class);
        activity.startActivity(i);
    }
}
