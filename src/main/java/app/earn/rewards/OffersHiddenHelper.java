package app.earn.rewards;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

public class OffersHiddenHelper implements u {
    public final EarnFragment fragment;

    public OffersHiddenHelper(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void l(a snapshot) {
        if (snapshot.d() != null && snapshot.b()) {
            fragment.setOffersDisabled((Boolean) snapshot.d());
        }
    }

    @Override
    public void g(b databaseError) { }
}
