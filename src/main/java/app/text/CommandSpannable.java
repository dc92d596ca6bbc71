package app.text;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * A specialized {@link SpannableStringBuilder} which can be used to define specific spans by
 * a special command format. The first occurrence of each known command in the text is replaced
 * by the appropriate content.
 *
 * @param context the context to use for string lookups.
 */
public final class CommandSpannable extends SpannableStringBuilder {

    public final Context context;

    /** The callback invoked when the user clicks on a feedback link within this text. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onFeedbackClick =
            DefaultOnFeedbackClick.INSTANCE;

    public final java.text.SimpleDateFormat dateFormat;

    /**
     * Creates a new instance based on the given {@code text} and {@code context}.
     *
     * @param context the context used to look up strings and resources.
     * @param text the string using special format commands to be auto-replaced.
     */
    public CommandSpannable(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.CharSequence text) {
        super(text);
        this.context = context;
        // Abbreviated weekday followed by two-digit day, month and year, using the default locale.
        this.dateFormat = new java.text.SimpleDateFormat("EE dd.MM.yy", java.util.Locale.getDefault());
        java.lang.String playStore = this.context.getString(com.sydara.sydara.R.string.command_play_store);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playStore, "context.getString(commandNameRes)");
        // Commands are handled in a fixed order: store link, feedback link, date. Each search runs
        // on the text as already changed by the earlier steps.
        int start = kotlin.text.StringsKt.indexOf(this, playStore, 0, true);
        if (start >= 0) {
            app.text.AnnotationSpannable annotationSpannable = app.common.ContextUtilsKt.formatStyledText(this.context, com.sydara.sydara.R.string.play_store_hyperlink);
            // The replacement is styled text, so its spans are copied into this builder along with
            // its characters.
            replace(start, (start + playStore.length()), annotationSpannable);
        }
        java.lang.String feedbackCommand = this.context.getString(com.sydara.sydara.R.string.command_open_feedback);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(feedbackCommand, "context.getString(commandNameRes)");
        int commandStart = kotlin.text.StringsKt.indexOf(this, feedbackCommand, 0, true);
        if (commandStart >= 0) {
            java.lang.String feedbackHyperlink = this.context.getString(com.sydara.sydara.R.string.hyperlink_open_feedback);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(feedbackHyperlink, "context.getString(R.stri….hyperlink_open_feedback)");
            replace(commandStart, (commandStart + feedbackCommand.length()), feedbackHyperlink);
            // The link span covers exactly the inserted hyperlink text, measured from where the
            // command started. INCLUSIVE_EXCLUSIVE lets text inserted at its start join the link.
            setSpan(new app.text.FeedbackLinkSpan(this), commandStart, (commandStart + feedbackHyperlink.length()), android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        java.lang.String command = this.context.getString(com.sydara.sydara.R.string.command_date);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(command, "context.getString(commandNameRes)");
        int pos = kotlin.text.StringsKt.indexOf(this, command, 0, true);
        if (pos >= 0) {
            // The date is taken once, when the text is built, and never refreshed.
            java.lang.String odayDate = this.dateFormat.format(new java.util.Date());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(odayDate, "dateFormat.format(Date())");
            replace(pos, (pos + command.length()), odayDate);
        }
    }

    /** Default feedback callback that does nothing. */
    public static final class DefaultOnFeedbackClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        /**
         * Shared no-op that stays in effect until a caller assigns onFeedbackClick.
         */
        public static final app.text.CommandSpannable.DefaultOnFeedbackClick INSTANCE = new app.text.CommandSpannable.DefaultOnFeedbackClick();

        public DefaultOnFeedbackClick() {
            super(0);
        }

        @java.lang.Override()
        @org.jetbrains.annotations.Nullable()
        public java.lang.Object invoke() {
            return kotlin.Unit.INSTANCE;
        }
    }
}
