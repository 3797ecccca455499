package app.earn.rewards;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

public class WithdrawHiddenHelper implements u {
    public final EarnFragment fragment;

    public WithdrawHiddenHelper(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void l(a snapshot) {
        if (snapshot.d() != null && snapshot.b()) {
            fragment.setWithdrawDisabled((Boolean) snapshot.d());
        }
    }

    @Override
    public void g(b databaseError) { }
}
