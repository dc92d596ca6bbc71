/*
 * Predicate over a ShoppingListSummary that is true when the summary's type is not external, so a
 * filter using it leaves external lists out.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

public final class UnsyncedItemPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final UnsyncedItemPredicate INSTANCE = new UnsyncedItemPredicate();

    public UnsyncedItemPredicate() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ShoppingListSummary summary = (ShoppingListSummary) value;
        tf.b_2.h(summary, "it");
        return !summary.type.isExternal;
    }
}
