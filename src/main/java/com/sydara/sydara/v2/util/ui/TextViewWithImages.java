/*
 * Scans every text given to setText for inline image tags and covers each tag's characters with an
 * ImageSpan. The tag text stays in the buffer but is drawn as a picture, normally sized to one
 * line height. The result is always stored as a spannable buffer, whatever buffer type the caller
 * asked for. Names with no matching drawable resource fall back to one fixed drawable resource.
 */
package com.sydara.sydara.v2.util.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.sydara.sydara.R;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewWithImages extends AppCompatTextView {

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // A null text becomes an empty string so the parameter check and the span factory receive
        // non-null input.
        if (text == null) {
            text = "";
        }
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Read once before the loop; every found drawable becomes a square of this size, so a 48
        // px line height gives 48 x 48 bounds.
        int lineHeight = getLineHeight();
        Spannable newSpannable = Spannable.Factory.getInstance().newSpannable(text);
        Intrinsics.checkNotNullExpressionValue(newSpannable, "spannable");
        // Replaces every [img src=name/] tag with an image span of the drawable of that name
        Pattern pattern = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");
        // The name group allows only letters, digits and underscore, so a tag such as one naming
        // my-icon does not match and stays plain text.
        Matcher matcher = pattern.matcher(newSpannable);
        while (matcher.find()) {
            Object[] spans = newSpannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class);
            Intrinsics.checkNotNullExpressionValue(spans, "spannable.getSpans(match\u2026), ImageSpan::class.java)");
            ImageSpan[] imageSpans = (ImageSpan[]) spans;
            int length = imageSpans.length;
            boolean canReplace = true;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                ImageSpan imageSpan = imageSpans[index];
                index++;
                // ImageSpans lying wholly inside the tag are removed so that setting
                // already-spanned text again does not stack images. If any span reaches past the
                // tag, this tag is left unreplaced, though spans removed before that one stay
                // removed.
                if (newSpannable.getSpanStart(imageSpan) < matcher.start() || newSpannable.getSpanEnd(imageSpan) > matcher.end()) {
                    canReplace = false;
                    break;
                }
                newSpannable.removeSpan(imageSpan);
            }
            CharSequence subSequence = newSpannable.subSequence(matcher.start(1), matcher.end(1));
            // Strips characters with code 32 or below from both ends of the captured name before
            // it is used as a resource name.
            int end = subSequence.length() - 1;
            int start = 0;
            boolean startFound = false;
            while (start <= end) {
                boolean isWhitespace = Intrinsics.compare(subSequence.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isWhitespace) {
                        startFound = true;
                    } else {
                        start++;
                    }
                } else if (!isWhitespace) {
                    break;
                } else {
                    end--;
                }
            }
            String drawableName = subSequence.subSequence(start, end + 1).toString();
            // getIdentifier returns 0 when the app package has no drawable with that name, which
            // selects the fallback below.
            int identifier = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
            if (canReplace) {
                Drawable drawable = identifier != 0 ? context.getDrawable(identifier) : null;
                ImageSpan replacement;
                if (drawable == null) {
                    // The fallback is sized by the drawable's intrinsic size rather than the line
                    // height, and uses bottom alignment.
                    replacement = new ImageSpan(context, R.drawable.ic_circled_green_check, 0);
                } else {
                    // mutate() detaches this drawable's state from other users of the same
                    // resource before it is sized.
                    drawable.mutate();
                    drawable.setBounds(0, 0, lineHeight, lineHeight);
                    replacement = new ImageSpan(drawable, 0);
                }
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the span covers exactly the tag and does
                // not grow when text is inserted at its edges.
                newSpannable.setSpan(replacement, matcher.start(), matcher.end(), 33);
            }
        }
        // SPANNABLE is forced so the image spans are kept, whatever type the caller passed.
        super.setText(newSpannable, TextView.BufferType.SPANNABLE);
    }
}
