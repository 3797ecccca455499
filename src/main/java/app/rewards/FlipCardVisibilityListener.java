/*
 * Firebase value listener that shows or hides both quiz banners on FlipCardActivity according to a
 * boolean stored at the watched database location.
 */
package app.rewards;

import android.view.View;

import com.galmenia.aio.Everycash.FlipCardActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class FlipCardVisibilityListener implements ValueEventListener {
    public final FlipCardActivity activity;

    public FlipCardVisibilityListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing or null value leaves the banners as they are.
        if (snapshot.getValue() != null && snapshot.exists()) {
            // The cast expects the stored value to be a boolean; true hides both banners with
            // GONE, false shows both.
            Boolean isHidden = (Boolean) snapshot.getValue();
            if (isHidden) {
                activity.quizBanner1.setVisibility(View.GONE);
                activity.quizBanner2.setVisibility(View.GONE);
            } else {
                activity.quizBanner1.setVisibility(View.VISIBLE);
                activity.quizBanner2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) { }
}
