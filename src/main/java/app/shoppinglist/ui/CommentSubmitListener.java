/*
 * Handles the confirm click of the comment dialog. It reads the typed comment and, when the text
 * is non-empty and differs from commentText, asks the view model to store it at a computed
 * position. The dialog is then closed in every case.
 */
package app.shoppinglist.ui;

import android.view.View;
import android.widget.EditText;

import app.common.ViewExtensionsKt;
import com.sydara.sydara.R;
import kotlin.jvm.internal.Intrinsics;

public final class CommentSubmitListener implements View.OnClickListener {
    public final String commentText;
    public final int index;
    public final boolean isNew;
    public final long productId;
    public final CommentDialogFragment searchView;
    public final long shoppingListId;

    public CommentSubmitListener(CommentDialogFragment commentDialogFragment, String commentText, long shoppingListId, long productId, int index, boolean isNew) {
        this.searchView = commentDialogFragment;
        this.commentText = commentText;
        this.shoppingListId = shoppingListId;
        this.productId = productId;
        this.index = index;
        this.isNew = isNew;
    }

    @Override
    public final void onClick(View view) {
        View root = this.searchView.getView();
        String text = ViewExtensionsKt.getTextString((EditText) (root == null ? null : root.findViewById(R.id.et_comment)));
        // Only a non-empty, changed comment is stored.
        if (text.length() != 0 && !Intrinsics.areEqual(text, this.commentText)) {
            // For a saved list (id not 0), the item update task runs first, with the given index.
            if (this.shoppingListId != 0L) {
                ShoppingListViewModel2 updater = this.searchView.getViewModel();
                updater.execute(new CommentItemUpdateTask(updater, this.shoppingListId, this.productId, true, this.index));
            }
            // Example: index 2 on a saved list with isNew gives 2 + 1 = 3. The same index on an
            // unsaved list or an old item gives 102, and index -1 keeps 100.
            int position = 100;
            ShoppingListViewModel2 viewModel;
            if (this.index == -1) {
                viewModel = this.searchView.getViewModel();
            } else {
                int offset = this.shoppingListId == 0L || !this.isNew ? 100 : 1;
                viewModel = this.searchView.getViewModel();
                position = this.index + offset;
            }
            viewModel.addComment(text, this.productId, position);
        }
        // Also reached on empty or unchanged text, so leaving the text as it was just closes the
        // dialog.
        this.searchView.dismiss();
    }
}
