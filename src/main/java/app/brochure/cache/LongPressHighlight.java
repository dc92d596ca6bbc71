package app.brochure.cache;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;

import app.common.ContextUtilsKt;

import com.sydara.sydara.R;

/**
 * Drawing state for the long-press highlight. The animating flag is shared with the completion and
 * reset listeners.
 */
public final class LongPressHighlight {
    public float progress;
    public boolean animating;
    public ValueAnimator animator;
    public Paint paint;
    public float cornerRadius;
    public final RectF bounds;

    public LongPressHighlight(Context context) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.brochureLongPressAnimation));
        this.paint = paint;
        this.cornerRadius = ContextUtilsKt.dpToPx(context, 128);
        this.bounds = new RectF();
    }

    // Second names under which BrochureView draws the highlight: an arc of sweepAngle degrees in
    // rect, sized size, hidden once its animation has ended or the finger is lifted.
    public RectF getRect() {
        return bounds;
    }

    public float getSize() {
        return cornerRadius;
    }

    public boolean getHidden() {
        return animating;
    }

    public void setHidden(boolean hidden) {
        animating = hidden;
    }

    public float getSweepAngle() {
        return progress;
    }
}
