package app.shoppinglist.ui;

import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState;

import java.util.Collections;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A comment was written for an item of a list: the item (found by its id on the list on screen)
 * is shown expanded, so the comment is seen, or collapsed when expanded is false. index is the
 * comment's place in the dialog, -1 for a new one. Nothing happens when the list on screen is
 * another one.
 */
public final class CommentItemUpdateTask extends Lambda<Disposable> implements Function0<Disposable> {
    public final ShoppingListViewModel2 viewModel;
    public final long shoppingListId;
    public final long itemId;
    public final boolean expanded;
    public final int index;

    public CommentItemUpdateTask(ShoppingListViewModel2 viewModel, long shoppingListId, long itemId, boolean expanded, int index) {
        super(0);
        this.viewModel = viewModel;
        this.shoppingListId = shoppingListId;
        this.itemId = itemId;
        this.expanded = expanded;
        this.index = index;
    }

    @Override
    public Disposable invoke() {
        ShoppingList list = this.viewModel.getCurrentList();
        if (list == null || list.getListId() != this.shoppingListId || list.items == null) {
            return Disposables.disposed();
        }
        for (ShoppingItem item : list.items) {
            if (item.getShoppingItemId() == this.itemId || item.getRemoteShoppingItemId() == this.itemId) {
                ShoppingItemDisplayState state = this.expanded ? ShoppingItemDisplayState.EXPANDED : ShoppingItemDisplayState.COLLAPSED;
                return fk.a_2.f(this.viewModel.interactor2.updateItemsState(Collections.singletonList(item), state), null, null, 3);
            }
        }
        return Disposables.disposed();
    }
}
