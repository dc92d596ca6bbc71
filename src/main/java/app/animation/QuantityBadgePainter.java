/*
 * Builds the paints and sizes used to draw quantity badges and their notes on brochure items,
 * resolving colors, font and density from the given context once in the constructor. The same four
 * paint objects are exposed under two sets of names, through the aliasing fields and the getters,
 * so a change to one paint shows under both names. drawBadge fills a circle into a layout's
 * quantity rectangle with whichever paint the caller passes.
 */
package app.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import app.common.ContextUtilsKt;
import androidx.core.content.res.ResourcesCompat;

import com.sydara.sydara.R;

public final class QuantityBadgePainter extends DashedOutlineBase {
    public final Paint backgroundPaint;
    public final Paint circlePaint;
    public final Paint strokePaint;
    public final Context context;
    public final TextPaint labelPaint;
    public final float badgeMargin;
    public final float badgeStroke;
    public final TextPaint textPaint;
    public final float textHeight;
    // The same paints under the names DrawOverlaysAction draws a badge with: its border circle,
    // its fill, and the note's background and text.
    public final Paint borderPaint;
    public final Paint fillPaint;
    public final Paint commentBackgroundPaint;
    public final TextPaint commentTextPaint;

    public QuantityBadgePainter(Context context) {
        super(context);
        this.context = context;

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for each paint built here; labelPaint inherits it
        // by copying textPaint.
        backgroundPaint = new Paint(1);
        backgroundPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.brochureItemQuantityBackground));

        strokePaint = new Paint(1);
        strokePaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.textColorPrimaryLight));
        strokePaint.setStrokeWidth(ContextUtilsKt.dpToPx(context, 4));
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint(1);
        textPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.textColorPrimaryLight));
        textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.helvetica_bold));
        textPaint.setTextSize(ContextUtilsKt.dpToPx(context, 14));

        circlePaint = new Paint(1);
        circlePaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.textColorPrimaryLight));

        // Copying textPaint keeps its bold typeface and 14 dp size, so only the color differs.
        labelPaint = new TextPaint(textPaint);
        labelPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.brochureItemText));

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height one text line takes: the distance from the font's top to its bottom plus its
        // leading.
        textHeight = fm.bottom - fm.top + fm.leading;

        badgeMargin = ContextUtilsKt.dpToPx(context, 8);
        badgeStroke = ContextUtilsKt.dpToPx(context, 4);
        borderPaint = strokePaint;
        fillPaint = backgroundPaint;
        commentBackgroundPaint = circlePaint;
        commentTextPaint = labelPaint;
    }

    public final void drawBadge(Canvas canvas, BrochureItemLayout badge, Paint paint) {
        RectF badgeBounds = badge.quantityBackgroundRect;
        float cx = badgeBounds.centerX();
        float cy = badgeBounds.centerY();
        // The radius comes from the width alone, so a 40 by 30 rectangle at the origin gives a
        // circle centred at (20, 15) with radius 20.
        float radius = badgeBounds.width() / 2;
        canvas.drawCircle(cx, cy, radius, paint);
    }

    // Second names under which BrochureView lays out the badges: the quantity and note paints,
    // one text line's height, the padding inside a badge and the gap between badge and note.
    public TextPaint getQuantityPaint() {
        return textPaint;
    }

    public TextPaint getNotePaint() {
        return labelPaint;
    }

    public float getLineHeight() {
        return textHeight;
    }

    /**
     * Padding and stroke width are both 4 dp.
     */
    public float getPadding() {
        return badgeStroke;
    }

    public float getNoteMargin() {
        return badgeMargin;
    }
}
