package app.text;

import android.text.SpannableString;

import androidx.fragment.app.l0_2;

/**
 * Utility class for dealing with spanned strings that may contain "annotation" spans.
 *
 * <p>Each annotation whose key has a registered factory gets the span created by that factory.
 *
 * @param text the string using annotation spans.
 */
public final class AnnotationSpannable extends SpannableString {

    /**
     * Maps each possible annotation tag, that denotes a possible annotation span, to a factory for
     * generating it.
     */
    public final l0_2 factories = new l0_2(6);

    public AnnotationSpannable(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.CharSequence text) {
        super(text);
        // Only annotations already present in the source text are processed.
        android.text.Annotation[] annotations = ((android.text.Annotation[]) (getSpans(0, length(), android.text.Annotation.class)));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(annotations, "annotations");
        final int length = annotations.length;
        for (int index = 0; index < length; index++) {
            android.text.Annotation annotation = annotations[index];
            l0_2 registry = this.factories;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(annotation, "annotation");
            java.util.Map factoryMap = ((java.util.Map)registry.p);
            java.lang.Object key = annotation.getKey();
            java.util.Map map = ((java.util.Map)factoryMap);
            java.lang.Object result = (app.text.SpanFactory)map.get(key);
            app.text.SpanFactory factory = ((app.text.SpanFactory)result);
            // Annotations whose key has no registered factory get no span.
            if (factory != null) {
                java.lang.CharSequence charSequence = annotation.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charSequence, "annotation.value");
                // If a factory throws, for example on an unknown font or a non-numeric size,
                // building the whole text fails.
                java.lang.Object span = factory.createSpan(context, kotlin.text.StringsKt.split(charSequence, new java.lang.String[]{ ", " }, false, 0));
                if (span != null) {
                    // The new span covers the same range as its annotation, and the annotation
                    // itself stays. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside
                    // the span.
                    setSpan(span, getSpanStart(annotation), getSpanEnd(annotation), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }
}
