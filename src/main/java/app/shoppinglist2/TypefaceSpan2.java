/*
 * A span that both draws and measures its text with a given Typeface.
 */
package app.shoppinglist2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan2 extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan2(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            textPaint.setTypeface(this.typeface);
        }
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        tf.b_2.h(textPaint, "textPaint");
        // Measurement sets the same typeface as drawing, so the measured widths match the drawn
        // glyphs.
        textPaint.setTypeface(this.typeface);
    }
}
