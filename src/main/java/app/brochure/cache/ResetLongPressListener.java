/*
 * Animator listener that clears the animating flag of a LongPressHighlight when an animation
 * starts. This re-arms the one-time callback in CompletionAnimatorListener and, through getHidden,
 * shows the highlight again; the other three events only check their argument.
 */
package app.brochure.cache;

import android.animation.Animator;

import checks.NullChecks;

public final class ResetLongPressListener implements Animator.AnimatorListener {
    public final LongPressHighlight state;

    public ResetLongPressListener(LongPressHighlight longPressHighlight) {
        this.state = longPressHighlight;
    }

    public void onAnimationCancel(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
    }

    public void onAnimationEnd(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
    }

    public void onAnimationRepeat(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
    }

    public void onAnimationStart(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
        this.state.animating = false;
    }
}
