/*
 * After each measure, if the laid-out text runs past maxLines, replaces the text once with
 * fullText. maxLines of 0 or less turns this off.
 */
package com.sydara.sydara.v2.ui.base.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public final class ShorterTextMaterialButton extends MaterialButton {
    public int maxLines;
    public boolean truncated;
    public CharSequence fullText = "";

    public ShorterTextMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The truncated flag makes the swap happen at most once; setText triggers a new layout and
        // measure, which would otherwise repeat the check.
        if (!truncated && maxLines > 0) {
            Layout layout = getLayout();
            if (layout != null && layout.getLineCount() > maxLines) {
                truncated = true;
                setText(fullText);
            }
        }
    }
}
