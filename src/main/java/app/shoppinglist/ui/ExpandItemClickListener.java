/*
 * Click listener in the comment dialog that queues a FetchShoppingItems action on the dialog's
 * view model with the stored list and item ids, the position and the negated expanded flag, then
 * dismisses the dialog.
 */
package app.shoppinglist.ui;

import android.view.View;

public final class ExpandItemClickListener implements View.OnClickListener {
    public final CommentDialogFragment editor;
    public final long listId;
    public final long itemId;
    public final boolean expanded;
    public final int position;

    public ExpandItemClickListener(CommentDialogFragment commentDialog, long listId, long itemId, boolean expanded,
                                   int position) {
        this.editor = commentDialog;
        this.listId = listId;
        this.itemId = itemId;
        this.expanded = expanded;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CommentDialogFragment dialog = this.editor;
        long listId = this.listId;
        long itemId = this.itemId;
        boolean expanded = this.expanded;
        int position = this.position;
        ShoppingItemsViewModel shoppingListViewModel = dialog.getViewModel();
        shoppingListViewModel.runAction(new FetchShoppingItems(shoppingListViewModel,
                listId, itemId, !expanded, position));
        dialog.dismiss();
    }
}
