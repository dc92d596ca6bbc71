/*
 * Provides one shared callback that ignores a product selection. It is a Kotlin Function5, so Java
 * can assign it to a five-argument function field. The generic invoke casts the arguments, unboxes
 * the flag and returns Unit.
 */
package app.shoppinglist.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// Default product click callback; does nothing
public final class DefaultSelectionHandler extends Lambda implements Function5 {
    public static final DefaultSelectionHandler INSTANCE = new DefaultSelectionHandler();

    public DefaultSelectionHandler() {
        super(5);
    }

    @Override
    public Object invoke(Object product, Object news, Object drawable, Object bounds, Object flag) {
        invoke(product, news, (Drawable) drawable, (RectF) bounds, ((Boolean) flag).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Object product, Object news, Drawable drawable, RectF bounds, boolean flag) {
    }
}
