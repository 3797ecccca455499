/*
 * Forwards a Firebase boolean to the fragment's setOffersDisabled each time it changes; a missing
 * or null value is skipped, so the fragment keeps its last setting.
 */
package app.earn.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class OffersHiddenHelper implements ValueEventListener {
    public final EarnFragment fragment;

    public OffersHiddenHelper(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.getValue() != null && snapshot.exists()) {
            fragment.setOffersDisabled((Boolean) snapshot.getValue());
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) { }
}
