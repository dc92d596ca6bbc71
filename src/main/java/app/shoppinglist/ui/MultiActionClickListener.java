/*
 * Serves two click handlers in one class, chosen by kind at construction. Kind 0 is the OK button
 * of CopyOverviewDialog. Kind 1 reads a comment from a ShoppingItemCommentDialog and passes it to
 * SaveItemCommentAction. target, itemId and argument are untyped slots whose meaning depends on
 * kind, so each branch casts them back. Both branches end by dismissing their dialog unless they
 * throw first.
 */
package app.shoppinglist.ui;

import android.view.View;
import android.widget.EditText;

import app.common.Resource;
import app.sharing.dialogs.ShoppingItemCommentDialog;
import app.shoppinglist.overview.OverviewCreator;
import app.shoppinglist.overview.ShoppingListOverviewViewModel;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Only the two constructors set this field, to 0 or 1. onClick treats 0 as the copy dialog and
     * any other value as the comment dialog.
     */
    public final int kind;

    public final Object target;

    /**
     * Holds the overview id for kind 0 and the shopping item id for kind 1.
     */
    public final long itemId;

    public final Object argument;

    public MultiActionClickListener(ShoppingListViewModel2 viewModel, long itemId, ShoppingItemCommentDialog dialog) {
        this.kind = 1;
        this.target = viewModel;
        this.itemId = itemId;
        this.argument = dialog;
    }

    public MultiActionClickListener(CopyOverviewDialog dialog, long overviewId, String overviewName) {
        this.kind = 0;
        this.target = dialog;
        this.itemId = overviewId;
        this.argument = overviewName;
    }

    @Override
    public final void onClick(View view) {
        Object obj = null;
        switch (this.kind) {
            case 0: {
                CopyOverviewDialog copyOverviewDialog = (CopyOverviewDialog) this.target;
                long overviewId = this.itemId;
                String str = (String) this.argument;
                int flag = CopyOverviewDialog.DEFAULT_FLAG;
                tf.b_2.h(copyOverviewDialog, "this$0");
                tf.b_2.h(str, "$overviewName");
                ShoppingListOverviewViewModel shoppingListOverviewViewModel = copyOverviewDialog.shoppingListOverviewViewModel;
                // The field is set in CopyOverviewDialog.onViewCreated. A tap before that ends in
                // an exception, and the dialog is not dismissed.
                if (shoppingListOverviewViewModel == null) {
                    tf.b_2.p("shoppingListOverviewViewModel");
                    throw null;
                }
                // Read at click time rather than captured at construction, so any change to the
                // field before the tap is seen.
                boolean copyOptions = copyOverviewDialog.copyOptionsSelected;
                shoppingListOverviewViewModel.execute(new OverviewCreator(shoppingListOverviewViewModel, overviewId, str, copyOptions));
                copyOverviewDialog.dismiss();
                return;
            }
            default: {
                ShoppingListViewModel2 shoppingListViewModel2 = (ShoppingListViewModel2) this.target;
                long itemId = this.itemId;
                ShoppingItemCommentDialog shoppingItemCommentDialog = (ShoppingItemCommentDialog) this.argument;
                int flag = ShoppingItemCommentDialog.DEFAULT_FLAG;
                tf.b_2.h(shoppingListViewModel2, "$viewModel");
                tf.b_2.h(shoppingItemCommentDialog, "this$0");
                View dialogView = shoppingItemCommentDialog.getView();
                // The comment is whatever the text field holds at the moment of the tap.
                String comment = ((EditText) (dialogView == null ? null : dialogView.findViewById(R.id.et_shopping_item_comment))).getText().toString();
                // Finds the item by id in the current list. A null value, a null list, null items
                // or no matching id all leave obj null, and then nothing is saved.
                Resource.Success success = (Resource.Success) shoppingListViewModel2.listResource.getValue();
                ShoppingItem shoppingItem = null;
                if (success != null) {
                    ShoppingList shoppingList = (ShoppingList) success.value;
                    if (shoppingList != null) {
                        Iterable items = shoppingList.items;
                        if (items != null) {
                            // A linear search that stops at the first item whose id equals itemId,
                            // so if ids repeat, the earliest item wins.
                            for (Object candidate : items) {
                                if (((ShoppingItem) candidate).getShoppingItemId() == itemId) {
                                    obj = candidate;
                                    break;
                                }
                            }
                            shoppingItem = (ShoppingItem) obj;
                            obj = shoppingItem;
                        }
                    }
                }
                // obj is non-null only when the search found an item, so shoppingItem is set
                // whenever the action runs.
                if (obj != null) {
                    shoppingListViewModel2.execute(new SaveItemCommentAction(shoppingListViewModel2, shoppingItem, comment));
                }
                // The dialog is dismissed whether or not a matching item was found, so an unknown
                // id drops the typed comment.
                shoppingItemCommentDialog.dismiss();
                return;
            }
        }
    }
}
