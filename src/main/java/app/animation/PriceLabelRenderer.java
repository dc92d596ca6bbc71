/*
 * Fits one line of text into a label of a given pixel width. show ellipsizes the text to the width
 * left inside the padding, sizes bounds from that width and the font's height, and works out where
 * the text is drawn. Callers draw with paint, textPaint, bounds, textX and textY. clear and reset
 * hide the label.
 */
package app.animation;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import app.common.ContextUtilsKt;

import com.sydara.sydara.R;

/**
 * Lays out a single line of text on a white background.
 */
public final class PriceLabelRenderer {

    public final Paint paint;
    public final TextPaint textPaint;
    public final float padding;
    public final RectF bounds;
    public boolean hidden;
    public String text;
    public float textX;
    public float textY;

    public PriceLabelRenderer(Context context) {
        // Background of the label.
        Paint background = new Paint(1);
        background.setColor(-1);
        this.paint = background;

        TextPaint labelPaint = new TextPaint(1);
        labelPaint.setColor(ContextUtilsKt.getColorCompat2(context,
                R.color.textColorSecondary));
        labelPaint.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context,
                R.font.source_sans_pro));
        labelPaint.setTextSize(ContextUtilsKt.dpToPx(context, 20));
        this.textPaint = labelPaint;

        this.padding = ContextUtilsKt.dpToPx(context, 8);
        this.bounds = new RectF();
        // The label stays hidden until show receives non-blank text.
        this.hidden = true;
    }

    public final void show(String text, int width) {
        // Null or whitespace-only text hides the label and leaves the previous text, bounds and
        // positions as they were.
        this.hidden = text == null || kotlin.text.StringsKt.isBlank(text);
        if (!this.hidden) {
            float fullWidth = width;
            float doublePadding = this.padding * 2.0F;
            // Example: width 200 px and padding 8 px (as pixels) leave 184 px for the text.
            float available = fullWidth - doublePadding;
            // Limit text to fit.
            this.text = TextUtils.ellipsize(text, this.textPaint, available,
                    TextUtils.TruncateAt.END).toString();

            Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
            // ascent is negative, so descent − ascent is the font's line span. Top and bottom
            // padding are added to it.
            float labelHeight = metrics.descent - metrics.ascent + doublePadding;
            float textWidth = this.textPaint.measureText(this.text);
            // Only right and bottom are set; left and top keep whatever values they already hold.
            this.bounds.right = fullWidth;
            this.bounds.bottom = labelHeight;
            this.textX = v0.a_2.a(available, textWidth, 2.0F, this.padding);
            // The baseline sits descent + padding above the bottom. Example: ascent -20, descent 5
            // and padding 8 give a height of 41 and textY 28.
            this.textY = labelHeight - metrics.descent - this.padding;
        }
    }

    public final void clear() {
        // Bounds and text positions are left unchanged; only the text and the hidden flag reset.
        this.text = null;
        this.hidden = true;
    }

    /** clear, under the name FlipToolFragment calls it by. */
    public final void reset() {
        clear();
    }
}
