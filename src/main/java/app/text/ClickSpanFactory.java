package app.text;

import android.text.style.ClickableSpan;

import androidx.fragment.app.l0_2;

/**
 * Creates a specific {@link ClickableSpan} for dealing with user clicks to view elements that are
 * mentioned within the spanned text.
 *
 * @param registry provides the hook functions, which get invoked whenever the span gets activated
 *         by a click.
 */
public final class ClickSpanFactory extends app.text.SpanFactory {

    public final java.lang.String handlerName;

    public final l0_2 registry;

    /**
     * A specialized {@link ClickableSpan} for invoking the hook mapped to the view ID in form of a
     * resource name specified within the given key.
     *
     * @param registry provides the hook functions, which get invoked whenever the span gets
     *         activated by a click.
     * @param id the view ID in form of a resource reference, mapped to the internal integer value.
     */
    public static final class RegistryClickSpan extends ClickableSpan {

        public final int id;

        public final l0_2 registry;

        public RegistryClickSpan(@org.jetbrains.annotations.NotNull()
        l0_2 registry, int id) {
            super();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registry, "registry");
            this.registry = registry;
            this.id = id;
        }

        @java.lang.Override()
        public void onClick(@org.jetbrains.annotations.NotNull()
        android.view.View widget) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widget, "widget");
            l0_2 clickRegistry = this.registry;
            int key = this.id;
            // The hook is looked up by id at click time, so hooks registered after the text was
            // built still fire. An id with no hook makes the click do nothing.
            java.util.Map hooks = ((java.util.Map)clickRegistry.q);
            java.lang.Object boxedKey = key;
            java.util.Map map = ((java.util.Map)hooks);
            java.lang.Object result = (kotlin.jvm.functions.Function0)map.get(boxedKey);
            kotlin.jvm.functions.Function0 function0 = ((kotlin.jvm.functions.Function0)result);
            if (function0 != null) {
                function0.invoke();
            }
        }

        @java.lang.Override()
        public void updateDrawState(@org.jetbrains.annotations.NotNull()
        android.text.TextPaint ds) {
            // Leaving this empty skips ClickableSpan's default link color and underline, so the
            // clickable text keeps its normal look.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ds, "ds");
        }
    }

    public ClickSpanFactory(@org.jetbrains.annotations.NotNull()
    l0_2 registry) {
        this.registry = registry;
        // Annotations with the key "onClick" get click spans from this factory.
        this.handlerName = "onClick";
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Object createSpan(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.util.List<java.lang.String> params) {
        // The param is a view id resource name. The span stores only the resolved integer id.
        return new app.text.ClickSpanFactory.RegistryClickSpan(this.registry, app.common.ContextUtilsKt.getResourceId(context, params.get(0), "id"));
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getTag() {
        return this.handlerName;
    }
}
