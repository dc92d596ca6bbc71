/*
 * Takes a list id, accepted as any Number, and selects that list in the fragment's list view
 * model; true is passed as the second argument of selectListId.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemIdSelectHandler extends Lambda implements Function1 {
    public final ShoppingListFragment2 fragment;

    public ItemIdSelectHandler(ShoppingListFragment2 shoppingListFragment2) {
        super(1);
        this.fragment = shoppingListFragment2;
    }

    @Override
    public Object invoke(Object p1) {
        // longValue also accepts an Integer or another Number type, so callers need not box a
        // Long.
        long listId = ((Number) p1).longValue();
        ShoppingListFragment2 fragment = this.fragment;
        int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
        fragment.getShoppingListViewModel().selectListId(listId, true);
        return Unit.INSTANCE;
    }
}
