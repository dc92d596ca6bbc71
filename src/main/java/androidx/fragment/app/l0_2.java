package androidx.fragment.app;

import java.util.LinkedHashMap;
import java.util.Map;

import app.text.ClickSpanFactory;
import app.text.SpanFactory;
import app.text.TagSpanFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's own span registry (R8 moved it into this package): p maps an annotation key to the
 * factory of its span, q maps a click id to the hook that an "onClick" span runs. The int is the
 * default-argument mask of the constructor; both maps always start with their defaults.
 */
public final class l0_2 {
    public final Map<String, SpanFactory> p;
    public final Map<Integer, Function0<Unit>> q;

    public l0_2(int defaultsMask) {
        Map<String, SpanFactory> factories = new LinkedHashMap<>();
        // Kinds 0 to 9: size, bg, bullet, color, rel_size, s, appearance, typeface, u, url.
        for (int kind = 0; kind <= 9; kind++) {
            SpanFactory factory = new TagSpanFactory(kind);
            factories.put(factory.getTag(), factory);
        }
        ClickSpanFactory clickFactory = new ClickSpanFactory(this);
        factories.put(clickFactory.getTag(), clickFactory);
        this.p = factories;
        // Hooks are added later by the screen that shows the text, and looked up at click time.
        this.q = new LinkedHashMap<>();
    }
}
