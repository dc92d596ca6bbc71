/*
 * Deferred action that flips one shopping item between expanded and collapsed. It asks the view
 * model's item repository to set the opposite display state and passes the resulting Completable
 * to fk.a_2.f.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState;

import db.t4_2;

import app.shoppinglist.actions.ShoppingItemRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleItemExpandedAction extends Lambda implements Function0 {

    public final ShoppingItemsViewModel viewModel;

    public final ShoppingItem item;

    public ToggleItemExpandedAction(ShoppingItemsViewModel shoppingListViewModel, ShoppingItem item) {
        super(0);
        this.viewModel = shoppingListViewModel;
        this.item = item;
    }

    @Override
    public Object invoke() {
        ShoppingItemRepository toggleExpandedAction = this.viewModel.itemRepository;
        ShoppingItem item = this.item;
        // The new state comes from the item as captured at construction: an expanded item gives
        // COLLAPSED, and a collapsed one gives EXPANDED.
        ShoppingItemDisplayState state = item.getExpanded() ? ShoppingItemDisplayState.COLLAPSED
                : ShoppingItemDisplayState.EXPANDED;
        return fk.a_2.f(toggleExpandedAction.setDisplayState(t4_2.q(item), state), null, null, 3);
    }
}
