/*
 * Shared drawing state for a circle: a white anti-aliased Paint, a centre offset, a current size,
 * an animating flag and two size bounds from dpToPx of 16 and 64. The animator listeners set and
 * clear animating. The getters below expose the same fields under ripple names.
 */
package app.shoppinglist2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;

import app.common.ContextUtilsKt;

public final class SpeechIndicatorState {
    public boolean animating;
    public ValueAnimator animator;
    public final Paint paint;
    /**
     * getRadius returns this value as the current radius.
     */
    public float velocity;
    public float offsetX;
    public float offsetY;
    public final float minSize;
    public final float maxSize;

    public SpeechIndicatorState(Context context) {
        this.minSize = ContextUtilsKt.dpToPx(context, 16);
        this.maxSize = ContextUtilsKt.dpToPx(context, 64);
        Paint paint = new Paint(1);
        // -1 is 0xFFFFFFFF, which is opaque white in ARGB.
        paint.setColor(-1);
        this.paint = paint;
    }

    // Second names under which BrochureView draws this state as its touch ripple: a circle at
    // (centerX, centerY) whose radius grows from startRadius to endRadius while visible.
    public float getCenterX() {
        return offsetX;
    }

    public void setCenterX(float centerX) {
        offsetX = centerX;
    }

    public float getCenterY() {
        return offsetY;
    }

    public void setCenterY(float centerY) {
        offsetY = centerY;
    }

    public float getRadius() {
        return velocity;
    }

    /**
     * The animator listeners set this flag, so it is true only from an animation's start until its
     * end.
     */
    public boolean getVisible() {
        return animating;
    }

    public float getStartRadius() {
        return minSize;
    }

    public float getEndRadius() {
        return maxSize;
    }
}
