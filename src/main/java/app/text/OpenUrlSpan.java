/*
 * A URL span that opens its URL in a custom tab through ContextUtilsKt when clicked. It overrides
 * onClick without calling super, so the plain URLSpan handling is replaced. The context comes from
 * the clicked view rather than being stored in the span.
 */
package app.text;

import android.text.style.URLSpan;

/**
 * A special {@link URLSpan} which opens the associated URL on user clicks.
 */
public final class OpenUrlSpan extends URLSpan {

    public OpenUrlSpan(@org.jetbrains.annotations.NotNull()
    java.lang.String url) {
        super(url);
    }

    @java.lang.Override()
    public void onClick(@org.jetbrains.annotations.NotNull()
    android.view.View widget) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
        android.content.Context context = widget.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "widget.context");
        java.lang.String url = this.getURL();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "url");
        app.common.ContextUtilsKt.openCustomTab$default(context, url, 0, false, 2);
    }
}
