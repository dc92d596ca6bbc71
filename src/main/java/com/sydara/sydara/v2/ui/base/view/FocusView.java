/*
 * Draws an overlay over the whole view, leaving a focus area uncovered: a full-width horizontal
 * band of height 2 × focusSize centred vertically, or a circle of radius focusSize at the centre.
 * The overlay colour, focusSize and shape come from styled attributes read once in the
 * constructor. After that, setFocusSize and setCircular can change them. getFocusRect reports the
 * band's bounds in screen coordinates, using the same focusSize as onDraw.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.activity.AttributeIds;

public final class FocusView extends View {
    public final AttributeSet attrs;
    public final Paint clearPaint;
    public final Paint overlayPaint;
    public final Path path;
    public final RectF focusRect;
    public final RectF overlayRect;
    /**
     * In pixels: half the band's height, or the circle's radius.
     */
    public float focusSize;
    public boolean circular;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.attrs = attrs;

        clearPaint = new Paint();
        overlayPaint = new Paint();

        path = new Path();
        focusRect = new RectF();
        overlayRect = new RectF();

        clearPaint.setColor(Color.TRANSPARENT);

        // The TypedArray must be recycled after use, so the reads sit in a try whose finally
        // recycles it even if a read throws.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AttributeIds.attrIdsFourth, 0, 0);
        try {
            // Indices: 2 = focus color, 0 = focus size, 1 = circular
            overlayPaint.setColor(array.getColor(
                2,
                Color.TRANSPARENT
            ));
            focusSize = array.getDimension(
                0,
                0f
            );
            circular = array.getBoolean(
                1,
                false
            );
        } finally {
            array.recycle();
        }
    }

    public final AttributeSet getAttrs() {
        return attrs;
    }

    public final Rect getFocusRect() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);

        // Moves top down and bottom up by focusSize, or by focusSize − 250 when circular. For a
        // visible rect from 100 to 900 with focusSize 200, the band case gives 300..700. The
        // circular case gives an inset of −50, so 50..950.
        rect.top += (int) focusSize - (circular ? 250 : 0);
        rect.bottom -= (int) focusSize - (circular ? 250 : 0);
        return rect;
    }

    public final float getFocusSize() {
        return focusSize;
    }

    /**
     * Unlike setCircular, this does not call invalidate, so a new size appears only at the next
     * redraw.
     */
    public final void setFocusSize(float value) {
        focusSize = value;
    }

    public final void setCircular(boolean value) {
        circular = value;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!circular) {
            focusRect.left = 0f;
            // getHeight() / 2 is integer division before the float subtraction. A height of 801
            // gives a centre of 400, so focusSize 100 yields a band from 300 to 500.
            focusRect.top = (getHeight() / 2) - focusSize;
            focusRect.right = getWidth();
            focusRect.bottom = (getHeight() / 2) + focusSize;

            // The Path is reused on every draw, so reset is needed or shapes from earlier frames
            // would pile up.
            path.reset();
            path.setFillType(Path.FillType.WINDING);
            path.addRect(
                focusRect,
                Path.Direction.CW
            );
            // A fully transparent colour changes no pixels under the default blend mode.
            // clipOutPath then removes the band from later drawing, so the full-view rect below
            // paints only outside it.
            canvas.drawPath(path, clearPaint);
            canvas.clipOutPath(path);
            overlayRect.left = 0f;
            overlayRect.top = 0f;
            overlayRect.right = getWidth();
            overlayRect.bottom = getHeight();
            canvas.drawRect(overlayRect, overlayPaint);
        } else {
            path.reset();
            path.addCircle(
                getWidth() / 2,
                getHeight() / 2,
                focusSize,
                Path.Direction.CW
            );
            // An inverse fill type makes the path cover everything outside the circle, so drawPath
            // with overlayPaint paints the surroundings and leaves the circle open.
            path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
            canvas.drawCircle(
                getWidth() / 2,
                getHeight() / 2,
                focusSize,
                clearPaint
            );
            canvas.drawPath(path, overlayPaint);
            canvas.clipOutPath(path);
        }
    }
}
