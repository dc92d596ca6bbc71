package app.text;

import android.text.style.ClickableSpan;

/** A {@link ClickableSpan} that invokes the feedback callback of its {@link CommandSpannable}. */
public final class FeedbackLinkSpan extends ClickableSpan {

    public final CommandSpannable owner;

    public FeedbackLinkSpan(CommandSpannable owner) {
        this.owner = owner;
    }

    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.NotNull()
    android.view.View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
        // The callback is read at click time, so one assigned after the span was set still takes
        // effect.
        owner.onFeedbackClick.invoke();
    }
}
