package shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import shadow.ShadowSettings;

/**
 * A view background: a filled rounded rectangle with an optional border and, while its shadow is enabled, a
 * shadow as deep as the view's elevation (kept in step by app.imaging.ImageUtils#syncElevation). Change the
 * fields of {@link #state} and call {@link #rebuild()}.
 */
public class RoundedDrawable extends Drawable {

    /** What the drawable looks like. */
    public static final class State {
        public int fillColor;
        public int borderColor;
        public float borderWidth;
        public float cornerRadius;
        public float elevation;
        public ShadowSettings shadowSettings;
    }

    public final State state;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundedDrawable(State state) {
        this.state = state;
        rebuild();
    }

    /** Takes over the values of {@link #state} and redraws. */
    public void rebuild() {
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(state.fillColor);
        ShadowSettings shadow = state.shadowSettings;
        if (shadow != null && shadow.enabled && state.elevation > 0f) {
            fillPaint.setShadowLayer(state.elevation, 0f, state.elevation / 2f, shadow.color);
        } else {
            fillPaint.clearShadowLayer();
        }
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(state.borderColor);
        borderPaint.setStrokeWidth(state.borderWidth);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The border is drawn inside the bounds: its stroke is centred half a width in.
        float inset = state.borderWidth / 2f;
        rect.set(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
        canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, fillPaint);
        if (state.borderWidth > 0f) {
            canvas.drawRoundRect(rect, state.cornerRadius, state.cornerRadius, borderPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        borderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
