/*
 * Filters shopping lists down to those whose server id is missing from the given set.
 */
package app.shoppinglist3;

import java.util.Set;

public final class RemoteIdNotInSetFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Set<Long> remoteIds;

    public RemoteIdNotInSetFilter(Set<Long> remoteIds) {
        super(1);
        this.remoteIds = remoteIds;
    }

    @Override
    public Object invoke(Object value) {
        ShoppingList list = (ShoppingList) value;
        tf.b_2.h(list, "it");

        // Ids of 0 or below fail the first test; with the set {5}, remote id 7 yields true and
        // remote id 5 yields false.
        return list.getRemoteId() > 0L && !remoteIds.contains(list.getRemoteId());
    }
}
