/*
 * Handles clicks on the share dialog's secondary button, with the owner flag fixed when
 * ShoppingListObserver builds it: owners get the share options dialog for the current list, and
 * everyone else just closes the sheet.
 */
package app.sharing.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.shoppinglist3.ShoppingList;

public final class ShareButtonClickListener implements View.OnClickListener {
    public final boolean isOwner;
    public final ShoppingListShareDialog dialog;

    @Override
    public final void onClick(View view) {
        boolean isOwner = this.isOwner;
        ShoppingListShareDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (isOwner) {
            ShoppingList currentList = dialog.getCurrentShoppingList();
            // The current list comes from the user view model and can still be null, in which case
            // an owner's click does nothing.
            if (currentList != null) {
                ShoppingListShareOptionsDialog.COMPANION.show(dialog, currentList.localOwnerUserDetails, currentList.getListId());
            }
        } else {
            dialog.dismiss();
        }
    }

    public ShareButtonClickListener(boolean isOwner, ShoppingListShareDialog dialog) {
        this.isOwner = isOwner;
        this.dialog = dialog;
    }
}
