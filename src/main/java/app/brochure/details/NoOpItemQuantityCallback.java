/*
 * Default onDeleteItem for CatalogAdapter, which ignores the shopping item and the adapter
 * position. The generic invoke casts and unboxes the arguments, and the typed invoke does nothing
 * beyond rejecting a null item through a Kotlin parameter check.
 */
package app.brochure.details;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemQuantityCallback extends Lambda implements Function2 {
    public static final NoOpItemQuantityCallback INSTANCE = new NoOpItemQuantityCallback();

    public NoOpItemQuantityCallback() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((ShoppingItem) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public void invoke(ShoppingItem shoppingItem, int i) {
        Intrinsics.checkNotNullParameter(shoppingItem, "$noName_0");
    }
}
