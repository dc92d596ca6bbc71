/*
 * Predicate over a ShoppingItem that returns the item's completed flag, boxed as the function's
 * Object result, so a filter using it selects completed items.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

public final class CompletedItemPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CompletedItemPredicate INSTANCE = new CompletedItemPredicate();

    public CompletedItemPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ShoppingItem shoppingItem = (ShoppingItem) value;
        tf.b_2.h(shoppingItem, "it");
        return shoppingItem.getCompleted();
    }
}
