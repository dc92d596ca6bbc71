/*
 * Observes LiveData for the share options dialog, with the reaction picked by the mode given at
 * construction: mode 0 closes the dialog on any emitted value, and every other mode starts a share
 * request when a successful Resource arrives.
 */
package app.sharing.dialogs;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.common.Resource;
import app.config.ShoppingListConstants;
import share.ShareOption;
import app.shoppinglist.ui.ShoppingListViewModel;

public final class ShareDialogObserver implements Observer {
    public final int mode;
    public final ShoppingListShareOptionsDialog dialog;

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            // Dismisses on any value, including one the LiveData already holds when the observer
            // becomes active.
            case 0: {
                ShoppingListShareOptionsDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                // once the list is loaded, share it as a QR code with the default permission
                ShoppingListShareOptionsDialog dialog = this.dialog;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Any other Resource type is ignored; only a Resource.Success triggers the
                // request, which passes the view model's own shareRequests as its target.
                if (resource instanceof Resource.Success) {
                    ShoppingListViewModel viewModel = dialog.getViewModel();
                    ShareOption option = ShareOption.QR_CODE;
                    viewModel.shareList(option, ShoppingListConstants.DEFAULT_PERMISSION.getValue(),
                            dialog.getViewModel().shareRequests);
                }
                return;
            }
        }
    }

    public ShareDialogObserver(ShoppingListShareOptionsDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
