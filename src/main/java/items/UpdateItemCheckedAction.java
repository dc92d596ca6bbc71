package items;

import app.shoppinglist.actions.ShoppingItemRepository;

/**
 * Writes one item's checked state and its place in the list, off the main thread (it is run
 * through Completable.fromAction).
 */
public final class UpdateItemCheckedAction implements io.reactivex.functions.Action {
    public final ShoppingItemRepository repository;
    public final long listId;
    public final long itemId;
    public final boolean checked;
    public final int sortOrder;
    public final boolean editable;

    public UpdateItemCheckedAction(ShoppingItemRepository repository, long listId, long itemId, boolean checked,
                                   int sortOrder, boolean editable) {
        this.repository = repository;
        this.listId = listId;
        this.itemId = itemId;
        this.checked = checked;
        this.sortOrder = sortOrder;
        this.editable = editable;
    }

    @Override
    public void run() {
        this.repository.setItemChecked(this.listId, this.itemId, this.checked, this.sortOrder, this.editable);
    }
}
