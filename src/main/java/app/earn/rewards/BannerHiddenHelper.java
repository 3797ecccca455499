package app.earn.rewards;

import android.view.View;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

/** The "banner" flag: when set, the promo banner is hidden. */
public class BannerHiddenHelper implements u {
    public final EarnFragment fragment;

    public BannerHiddenHelper(EarnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void l(a snapshot) {
        if (snapshot.d() != null && snapshot.b()) {
            Boolean isHidden = (Boolean) snapshot.d();
            if (isHidden) {
                fragment.bannerImage.setVisibility(View.GONE);
            } else {
                fragment.bannerImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void g(b databaseError) { }
}
