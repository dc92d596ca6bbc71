/*
 * Predicate that passes items whose remote id is positive and not already in knownRemoteIds.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.Set;

public final class NewRemoteItemFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Set<Long> knownRemoteIds;

    public NewRemoteItemFilter(Set<Long> set) {
        super(1);
        this.knownRemoteIds = set;
    }

    @Override
    public Object invoke(Object o) {
        ShoppingItem it = (ShoppingItem) o;
        tf.b_2.h(it, "it");
        // Ids of 0 or below are rejected before the set is consulted; an id of 12 passes only when
        // 12 is absent from the set.
        return Boolean.valueOf(it.getRemoteShoppingItemId() > 0L && !this.knownRemoteIds.contains(it.getRemoteShoppingItemId()));
    }
}
