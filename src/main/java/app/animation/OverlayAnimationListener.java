/*
 * Marks a BrochureTagOverlay VISIBLE as soon as an animation it listens to starts. End, cancel and
 * repeat do nothing, so the state is not changed back when the animation stops.
 */
package app.animation;

import android.animation.Animator;

import com.sydara.sydara.v2.ui.brochure.overlay.BrochureTagOverlay;

public final class OverlayAnimationListener implements Animator.AnimatorListener {
    public final BrochureTagOverlay overlay;

    public OverlayAnimationListener(BrochureTagOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        overlay.setState(BrochureTagOverlay.OverlayState.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
