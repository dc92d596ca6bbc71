/*
 * Sets SpeechIndicatorState.animating to true when an animation starts; the other three callbacks
 * do nothing. InvalidatingAnimatorListener clears the flag when the animation ends, and getVisible
 * reads it.
 */
package app.shoppinglist2;

import android.animation.Animator;

public final class FlagAnimatorListener implements Animator.AnimatorListener {
    public final SpeechIndicatorState host;

    public FlagAnimatorListener(SpeechIndicatorState speechIndicatorState) {
        this.host = speechIndicatorState;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        tf.b_2.i(animator, "animator");
        // A cancel does not reset the flag here. Android calls onAnimationEnd after
        // onAnimationCancel, so the clearing falls to whichever end listener is attached.
        this.host.animating = true;
    }
}
