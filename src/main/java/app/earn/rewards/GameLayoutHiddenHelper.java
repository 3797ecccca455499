package app.earn.rewards;

import android.view.View;
import android.widget.LinearLayout;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

/** The "game" flag: when set, the game section is hidden. */
public class GameLayoutHiddenHelper implements u {
    public final EarnFragment fragment;
    public final LinearLayout layout;

    public GameLayoutHiddenHelper(EarnFragment fragment, LinearLayout layout) {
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
