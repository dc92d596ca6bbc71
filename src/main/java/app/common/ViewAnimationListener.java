package app.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows an overlay view while its animation runs (the camera's flash effect) and hides it (GONE) again when the
 * animation ends.
 */
public final class ViewAnimationListener implements Animation.AnimationListener {
    public final View view;

    public ViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
