/*
 * Supplies an anti-aliased white dashed stroke paint and builds a rounded-rectangle path pulled
 * inward from a given rect, so that subclasses can outline a region.
 */
package app.animation;

import android.content.Context;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.common.ContextUtilsKt;

public abstract class DashedOutlineBase {
    public final Paint paint;
    public final float inset;
    public final float cornerRadius;

    public DashedOutlineBase(Context context) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white (0xFFFFFFFF).
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(-1);
        // Each dash is 6 dp long, followed by a 5 dp gap.
        float[] intervals = new float[]{ContextUtilsKt.dpToPx(context, 6), ContextUtilsKt.dpToPx(context, 5)};
        paint.setPathEffect(new DashPathEffect(intervals, 0.0F));
        paint.setStrokeWidth(ContextUtilsKt.dpToPx(context, 6));
        this.paint = paint;
        // Set after the stroke width, so the inset is 2.4 dp. The stroke is centred on the path,
        // so this keeps most of its 6 dp width inside the rect.
        this.inset = this.paint.getStrokeWidth() * 0.4F;
        this.cornerRadius = ContextUtilsKt.dpToPx(context, 8);
    }

    public final void buildRoundRect(Path path, RectF rect) {
        // The reset leaves only this one rect in the path; callers reuse the same Path.
        path.reset();
        float left = rect.left + this.inset;
        float top = rect.top + this.inset;
        float right = rect.right - this.inset;
        float bottom = rect.bottom - this.inset;
        float cornerRadius = this.cornerRadius;
        path.addRoundRect(left, top, right, bottom, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
