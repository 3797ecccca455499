/*
 * Stand-in for EasyFlipView (a flip-card view library, not served here): a FrameLayout whose first child is the
 * front and second child the back. A tap, while flipping is enabled, shows the other side and tells the listener
 * which side is now shown.
 */
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    public enum FlipState { FRONT_SIDE, BACK_SIDE }

    public interface OnFlipAnimationListener {
        void onViewFlipCompleted(EasyFlipView easyFlipView, FlipState newCurrentSide);
    }

    private FlipState state = FlipState.FRONT_SIDE;
    private boolean flipEnabled = true;
    private OnFlipAnimationListener listener;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(v -> {
            if (flipEnabled) flip();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show();
    }

    public void setOnFlipListener(OnFlipAnimationListener listener) {
        this.listener = listener;
    }

    public void setFlipEnabled(boolean enabled) {
        flipEnabled = enabled;
    }

    /**
     * Switches sides at once and calls the listener straight away, while EasyFlipView animates and
     * calls onViewFlipCompleted when the animation ends.
     */
    private void flip() {
        state = state == FlipState.FRONT_SIDE ? FlipState.BACK_SIDE : FlipState.FRONT_SIDE;
        show();
        if (listener != null) listener.onViewFlipCompleted(this, state);
    }

    private void show() {
        if (getChildCount() < 2) return;
        getChildAt(0).setVisibility(state == FlipState.FRONT_SIDE ? View.VISIBLE : View.GONE);
        getChildAt(1).setVisibility(state == FlipState.BACK_SIDE ? View.VISIBLE : View.GONE);
    }
}
