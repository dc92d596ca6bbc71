/*
 * Collapses a TextView to a line limit with a clickable label appended, and toggles between
 * collapsed and full text. Each render waits for a one-shot pre-draw listener, since only then
 * does the view have a layout whose line ends can be measured. The view's tag holds the full
 * original text. When the label is tapped, ToggleSpan calls applyExpansion, which restores that
 * text and attaches a new listener for the opposite state.
 */
package ui.expandable;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import kotlin.text.StringsKt;

import tf.b_2;

public final class ExpandableText {
    /**
     * ToggleSpan reads the labels and maxLines back on each toggle; color is handed to every
     * ToggleSpan.
     */
    public String moreLabel;
    public String lessLabel;
    public int maxLines;
    public String color;

    public final void attachPreDrawListener(final TextView textView, final int maxLines, final String moreLabel, final boolean isExpand) {
        // Keep the original full text so it can be restored later
        if (textView.getTag() == null) {
            // Only the first call stores the text, so the tag keeps the full text even after later
            // calls have truncated the view.
            textView.setTag(textView.getText());
        }

        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes it run once; otherwise the setText calls below
                // would trigger it again and truncate already truncated text.
                textView.getViewTreeObserver().removeOnPreDrawListener(this);
                String text2;

                if (textView.getLayout() == null) {
                    text2 = "";
                } else {

                    CharSequence ellipsizedText;

                    if (maxLines == 0) {
                        // Collapse to the first line
                        int endOffset = textView.getLayout().getLineEnd(0);
                        StringBuilder sb = new StringBuilder();
                        CharSequence text = textView.getText();
                        // Cutting the label length minus one leaves room for the space and label.
                        // A first line ending at offset 40 with label "more" keeps 37 characters,
                        // 42 after appending; Math.max keeps a short line at 0.
                        ellipsizedText = (text != null) ? text.subSequence(0, Math.max(0, endOffset - moreLabel.length() + 1)) : null;
                        text2 = sb.append(ellipsizedText).append(' ').append(moreLabel).toString();

                    } else if (maxLines <= 0 || textView.getLineCount() < maxLines) {
                        // Show the whole text
                        int endOffset = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
                        // A negative maxLines, such as the -1 ToggleSpan uses to expand, also
                        // reaches this branch.
                        StringBuilder sb = new StringBuilder();
                        CharSequence text = textView.getText();
                        ellipsizedText = (text != null) ? text.subSequence(0, endOffset) : null;
                        text2 = sb.append(ellipsizedText).append(' ').append(moreLabel).toString();

                    } else {
                        // The text has at least maxLines lines, so it is
                        // cut after the last allowed line
                        int endOffset = textView.getLayout().getLineEnd(maxLines - 1);
                        StringBuilder sb = new StringBuilder();
                        CharSequence text = textView.getText();
                        ellipsizedText = (text != null) ? text.subSequence(0, Math.max(0, endOffset - moreLabel.length() + 1)) : null;
                        text2 = sb.append(ellipsizedText).append(' ').append(moreLabel).toString();
                    }
                }

                textView.setText(text2);
                // LinkMovementMethod routes taps to the ClickableSpan set below.
                textView.setMovementMethod(LinkMovementMethod.getInstance());

                // Newlines become <br> tags because HTML parsing would otherwise collapse them;
                // any markup in the text is interpreted here too.
                Spanned html = Html.fromHtml(StringsKt.replace(textView.getText().toString(), "\n", "<br>",
                        false), Html.FROM_HTML_MODE_LEGACY);

                String text3 = html.toString();
                SpannableStringBuilder spannable = new SpannableStringBuilder(html);

                if (StringsKt.contains(text3, moreLabel, false)) {

                    ToggleSpan toggleSpan = new ToggleSpan(isExpand, ExpandableText.this, textView, color);

                    // start and end both hold the first match of the label, so the span covers
                    // exactly the label's characters from that match on.
                    int start = StringsKt.indexOf(text3, moreLabel, 0, false);
                    int end = StringsKt.indexOf(text3, moreLabel, 0, false);

                    spannable.setSpan(toggleSpan, start, moreLabel.length() + end, 0);
                }

                textView.setText(spannable, TextView.BufferType.SPANNABLE);
                return true;
            }
        });
    }

    public static final void applyExpansion(ExpandableText expandable, TextView textView, int maxLines, String label, boolean isExpand) {
        // Reassigning the layout params requests a fresh layout, so the restored text is measured
        // again before the listener runs.
        textView.setLayoutParams(textView.getLayoutParams());
        textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        textView.invalidate();
        expandable.attachPreDrawListener(textView, maxLines, label, isExpand);
    }

    public ExpandableText(TextView textView, int maxLines, String moreLabel, String lessLabel, String color) {
        b_2.h(textView, "textView");
        this.moreLabel = moreLabel;
        this.lessLabel = lessLabel;
        this.color = color;
        this.maxLines = maxLines;
        this.attachPreDrawListener(textView, maxLines, moreLabel, true);
    }
}
