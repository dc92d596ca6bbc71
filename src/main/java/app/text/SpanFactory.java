package app.text;

/** A factory for generating a specific span lazily if its associated tag text is found. */
public abstract class SpanFactory {

    /**
     * Generates the span associated with this factory.
     *
     * @param context the context for generating the span, e.g. for string lookups and resources.
     * @param args the arguments that describe the span to be created.
     */
    public abstract java.lang.Object createSpan(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> args);

    /** Returns the tag that identifies this factory for potential span creations. */
    @org.jetbrains.annotations.NotNull()
    public abstract java.lang.String getTag();

    /**
     * Resolves the given color resource name within the context and returns its color value.
     *
     * @param context the context to operated with, e.g. to load resources.
     */
    public final int parseColor(@org.jetbrains.annotations.NotNull()
    java.lang.String colorName, @org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(colorName, "<this>");
        // The name is resolved as a color resource and then read as a color value. For example,
        // the param "accent" looks up the color named accent.
        return app.common.ContextUtilsKt.getColorCompat2(context, app.common.ContextUtilsKt.getResourceId(context, colorName, "color"));
    }
}
