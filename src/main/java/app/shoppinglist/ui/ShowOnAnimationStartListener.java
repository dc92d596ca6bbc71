/*
 * An animator listener that makes its image view visible when the animation starts, so a view
 * hidden beforehand appears as the animation begins; cancel, end and repeat only check their
 * argument.
 */
package app.shoppinglist.ui;

import android.animation.Animator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ShowOnAnimationStartListener implements Animator.AnimatorListener {
    public final ImageView view;

    public ShowOnAnimationStartListener(ImageView imageView) {
        this.view = imageView;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        // 0 is View.VISIBLE; nothing in this listener hides the view again on end or cancel.
        this.view.setVisibility(0);
    }
}
