/*
 * An RxJava Action that, when run, writes each list's position from the map through the
 * repository's list source, with one updateOrder call per entry.
 */
package app.shoppinglist.order;

import app.shoppinglist3.ShoppingListBuilder;

import java.util.Map;

import io.reactivex.functions.Action;

/**
 * Stores the order of the user's lists: each list id gets its 1-based position.
 */
public final class UpdateListOrderAction implements Action {
    public final ShoppingListBuilder repository;
    public final Map<Long, Integer> orderById;

    public UpdateListOrderAction(ShoppingListBuilder repository, Map<Long, Integer> orderById) {
        this.repository = repository;
        this.orderById = orderById;
    }

    @Override
    public void run() {
        for (Map.Entry<Long, Integer> entry : this.orderById.entrySet()) {
            // The map's iteration order sets the order of these writes, while each position comes
            // from the entry's value.
            this.repository.listSource.updateOrder(entry.getKey().longValue(), entry.getValue().intValue());
        }
    }
}
