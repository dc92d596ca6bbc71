/*
 * Label span that switches an ExpandableText between its full and collapsed forms when tapped.
 */
package ui.expandable;

import android.view.View;
import android.widget.TextView;

import tf.b_2;

public final class ToggleSpan extends LinkSpan {

    public final boolean expanded;
    public final ExpandableText expandable;
    public final TextView textView;

    @Override
    public void onClick(View widget) {

        b_2.h(widget, "widget");

        // When expanded is set, a tap shows the full text with lessLabel, since -1 takes the
        // whole-text branch; otherwise it collapses back to maxLines with moreLabel.
        if (this.expanded) {
            ExpandableText.applyExpansion(this.expandable, this.textView, -1, this.expandable.lessLabel, false);
        } else {
            ExpandableText.applyExpansion(this.expandable, this.textView, this.expandable.maxLines, this.expandable.moreLabel, true);
        }
    }

    public ToggleSpan(boolean expanded, ExpandableText expandable, TextView textView, String color) {
        super(false, color);
        this.expanded = expanded;
        this.expandable = expandable;
        this.textView = textView;

    }
}
