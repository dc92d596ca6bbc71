/*
 * Text view drawn over a filled, anti-aliased circle. The circle's colour comes from the first
 * styled attribute and defaults to -1, which is opaque white. On the first draw that has a paint,
 * the view squares itself to its larger side and uses half that side as the radius.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.activity.AttributeIds;

public final class CircularTextView extends AppCompatTextView {
    public Paint circlePaint;
    public float radius;

    public CircularTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attributeSet, AttributeIds.circularTextView, 0, 0);
        try {
            setCircleColor(typedArray.getColor(0, -1));
            typedArray.recycle();
            // 17 is Gravity.CENTER, so the text sits in the middle of the circle.
            setGravity(17);
        } catch (Throwable throwable) {
            // The array is recycled on the failing path too, before the error is rethrown.
            typedArray.recycle();
            throw throwable;
        }
    }

    public final void setCircleColor(int color) {
        Paint paint = this.circlePaint;
        // An unchanged colour returns early, so no new paint is built and no redraw is requested.
        if (paint != null && color == paint.getColor()) {
            return;
        }
        Paint newPaint = new Paint();
        newPaint.setColor(color);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle's edge.
        newPaint.setFlags(1);
        this.circlePaint = newPaint;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.circlePaint == null) {
            return;
        }
        // Make the view square so the circle fits on the first draw
        if (this.radius <= 0.0f) {
            int size = Math.max(getWidth(), getHeight());
            // For an 80 by 120 view, size is 120 and the radius is 60, so the circle centred at
            // (60, 60) fills the 120 square; a positive radius stops this from running again.
            this.radius = (float) size / 2;
            setHeight(size);
            setWidth(size);
        }
        Paint paint = this.circlePaint;
        if (paint != null) {
            float currentRadius = this.radius;
            canvas.drawCircle(currentRadius, currentRadius, currentRadius, paint);
        }
        super.onDraw(canvas);
    }
}
