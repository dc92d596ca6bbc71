/*
 * Listens to a ValueAnimator and runs a completion callback when it ends after playing to its
 * final frame. The animating flag of a shared LongPressHighlight gates the call, and the other
 * three animator events only check their argument.
 */
package app.brochure.cache;

import android.animation.Animator;
import android.animation.ValueAnimator;

import checks.NullChecks;

import kotlin.jvm.functions.Function0;

public final class CompletionAnimatorListener implements Animator.AnimatorListener {
    public final ValueAnimator animator;
    public final Function0 onComplete;
    public final LongPressHighlight state;

    public CompletionAnimatorListener(ValueAnimator valueAnimator, LongPressHighlight longPressHighlight, Function0 onComplete) {
        this.animator = valueAnimator;
        this.state = longPressHighlight;
        this.onComplete = onComplete;
    }

    public void onAnimationCancel(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
    }

    public void onAnimationEnd(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
        // Only a fully played animation triggers the callback, and only once.
        if (this.animator.getAnimatedFraction() >= 1.0f && !this.state.animating) {
            this.onComplete.invoke();
        }
        // The flag is set after every end, including one that follows a cancel, so later ends are
        // skipped until something clears it. ResetLongPressListener clears it when an animation
        // starts.
        this.state.animating = true;
    }

    public void onAnimationRepeat(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
    }

    public void onAnimationStart(Animator animator) {
        NullChecks.checkParameterIsNotNull(animator, "animator");
    }
}
