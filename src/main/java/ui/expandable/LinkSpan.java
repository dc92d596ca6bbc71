/*
 * Base clickable span that draws its text with an optional underline and a color parsed from a
 * string, and does nothing on click.
 */
package ui.expandable;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import tf.b_2;

public class LinkSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        b_2.h(ds, "ds");
        ds.setUnderlineText(this.underlined);

        int resolvedColor = this.defaultColor;
        // An empty color string skips parsing, and an unparsable one is caught, so both fall back
        // to defaultColor.
        if (this.colorValue.length() != 0) {
            try {
                resolvedColor = Color.parseColor(this.colorValue);
            } catch (Exception e) {
                // Unparsable color: keep the default color
            }
        }
        ds.setColor(resolvedColor);
    }

    @Override
    public void onClick(View widget) {
        // Clicks are handled by subclasses
    }

    public final boolean underlined;
    public final String colorValue;
    public final int defaultColor;
    public LinkSpan(boolean underlined, String color) {
        super();
        b_2.h(color, "color");
        this.underlined = underlined;
        this.colorValue = color;
        // Every LinkSpan starts with this fixed default; only a valid colorValue overrides it.
        this.defaultColor = -65536;
    }
}
