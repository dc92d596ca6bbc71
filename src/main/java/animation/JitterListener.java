/*
 * Shakes a view on each animator frame by moving it a random amount, up to 2.5% of its width and
 * height in either direction. Example: a 200 px wide view shifts between -5 and +5 px.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class JitterListener extends Object implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public Random random;

    public JitterListener(final View view) {
        super();
        this.view = view;
        this.random = new Random();
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.view.setTranslationX((this.random.nextFloat() - 0.5f) * this.view.getWidth() * 0.05f);
        this.view.setTranslationY((this.random.nextFloat() - 0.5f) * this.view.getHeight() * 0.05f);
    }
}
