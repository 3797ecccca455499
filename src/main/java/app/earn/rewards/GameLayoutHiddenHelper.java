package app.earn.rewards;

import android.view.View;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

public class GameLayoutHiddenHelper implements u {
    public final EarnFragment fragment;
    public final View layout;

    public GameLayoutHiddenHelper(EarnFragment fragment, View layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public void l(a snapshot) {
        if (snapshot.d() != null && snapshot.b()) {
            Boolean isHidden = (Boolean) snapshot.d();
            if (isHidden) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void g(b databaseError) { }
}
