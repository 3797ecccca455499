/*
 * Forwards a Firebase boolean to the fragment's setUseTextShare each time it changes; a missing or
 * null value is skipped, so the fragment keeps its last setting.
 */
package app.earn.rewards;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class InviteHiddenHelper implements ValueEventListener {
    public final EarnFragment fragment;

    public InviteHiddenHelper(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (snapshot.getValue() != null && snapshot.exists()) {
            fragment.setUseTextShare((Boolean) snapshot.getValue());
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) { }
}
