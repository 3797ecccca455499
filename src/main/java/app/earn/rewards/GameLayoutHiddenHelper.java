/*
 * Listens to a Firebase boolean and shows or hides one view: true sets it GONE, so it takes no
 * layout space, and false makes it VISIBLE. Subclasses only choose which view this applies to.
 */
package app.earn.rewards;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class GameLayoutHiddenHelper implements ValueEventListener {
    public final EarnFragment fragment;
    public final View layout;

    public GameLayoutHiddenHelper(EarnFragment fragment, View layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // A missing or null value leaves the view as it was; a value that is not a Boolean would
        // fail the cast below.
        if (snapshot.getValue() != null && snapshot.exists()) {
            Boolean isHidden = (Boolean) snapshot.getValue();
            if (isHidden) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) { }
}
