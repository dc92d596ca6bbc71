/*
 * Deferred action that updates the checked state of one shopping item. When invoked, it builds an
 * UpdateItemCheckedAction from the view model's item repository, the ids, the flag, the sort order
 * and whether the current list is editable. It runs that on the RxJava io scheduler and adds the
 * subscription to the view model's disposables, so the work is disposed together with them.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.ShoppingItemRepository;
import items.UpdateItemCheckedAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shoppinglist3.ShoppingList;

import io.reactivex.rxkotlin.DisposableKt;

public final class FetchShoppingItems extends Lambda implements Function0 {

    public final ShoppingItemsViewModel viewModel;

    public final long listId;

    public final long itemId;

    public final boolean checked;

    public final int sortOrder;

    public FetchShoppingItems(ShoppingItemsViewModel viewModel, long listId,
                              long itemId, boolean checked, int sortOrder) {
        super(0);
        this.viewModel = viewModel;
        this.listId = listId;
        this.itemId = itemId;
        this.checked = checked;
        this.sortOrder = sortOrder;
    }

    @Override
    public Object invoke() {
        ShoppingItemsViewModel controller = this.viewModel;
        ShoppingItemRepository checkedItemAction = controller.itemRepository;
        long listId = this.listId;
        long itemId = this.itemId;
        boolean checked = this.checked;
        int sortOrder = this.sortOrder;
        ShoppingList list = controller.getShoppingList();
        // With no shopping list loaded, editable defaults to true; otherwise the list's meta info
        // decides.
        boolean editable = list == null ? true : list.metaInfo.isEditable();
        UpdateItemCheckedAction action = new UpdateItemCheckedAction(checkedItemAction, listId, itemId, checked,
                sortOrder, editable);
        return DisposableKt.addTo(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(), this.viewModel.disposables);
    }
}
