package app.rewards;

import android.view.View;

import com.galmenia.aio.Everycash.FlipCardActivity;

import t1.g.b.n.a;
import t1.g.b.n.b;
import t1.g.b.n.u;

public class FlipCardVisibilityListener implements u {
    public final FlipCardActivity activity;

    public FlipCardVisibilityListener(FlipCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void l(a snapshot) {
        if (snapshot.d() != null && snapshot.b()) {
            Boolean isAd = (Boolean) snapshot.d();
            if (isAd) {
                activity.quizBanner1.setVisibility(View.GONE);
                activity.quizBanner2.setVisibility(View.GONE);
            } else {
                activity.quizBanner1.setVisibility(View.VISIBLE);
                activity.quizBanner2.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void g(b databaseError) { }
}
