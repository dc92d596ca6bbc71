/*
 * When an animation ends, clears SpeechIndicatorState.animating and schedules a redraw of the
 * view, so the next frame is drawn with the flag off. The other callbacks do nothing.
 */
package app.shoppinglist2;

import android.animation.Animator;

import android.view.View;

public final class InvalidatingAnimatorListener implements Animator.AnimatorListener {
    public final SpeechIndicatorState host;
    public final View view;

    public InvalidatingAnimatorListener(SpeechIndicatorState speechIndicatorState, View view) {
        this.host = speechIndicatorState;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        tf.b_2.i(animator, "animator");
        // This also runs after a cancel, because Android calls onAnimationEnd after
        // onAnimationCancel.
        this.host.animating = false;
        // postInvalidateOnAnimation can be called from any thread and redraws on the next display
        // frame. Without it, the frame drawn while animating would stay on screen until something
        // else invalidates the view.
        this.view.postInvalidateOnAnimation();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        tf.b_2.i(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        tf.b_2.i(animator, "animator");
    }
}
