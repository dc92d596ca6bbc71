/*
 * Click handler for FriendShareSettingsDialog buttons, with kind choosing the action. Kind 0 acts
 * only when the dialog type's ordinal is 1: it runs DeleteInvitationAction when invitationId is
 * non-zero, and otherwise DeleteListAction for the current list and friendId. Any other kind runs
 * ShareShoppingList (ordinal 0) or UpdateListPermission (ordinal 1) with defaultPermission, then
 * posts messageEvent and dismisses. Every action goes through shareShoppingListViewModel.execute,
 * so that view model must be assigned before any click.
 */
package app.sharing.dialogs;

import android.view.View;

import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import db.ArrayExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.shoppinglist.ui.DeleteInvitationAction;
import app.shoppinglist.ui.DeleteListAction;
import app.shoppinglist.ui.ShareShoppingList;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist.ui.UpdateListPermission;
import app.shoppinglist3.ShoppingList;

import java.util.List;

public final class ShareDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final FriendShareSettingsDialog dialog;

    public ShareDialogClickListener(FriendShareSettingsDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // kind is fixed at construction; 0 selects the first branch and every other value the
        // second.
        switch (this.kind) {
            case 0:
                FriendShareSettingsDialog friendShareSettingsDialog = this.dialog;
                int zero = FriendShareSettingsDialog.ZERO;
                Intrinsics.checkNotNullParameter(friendShareSettingsDialog, "this$0");
                // For any other dialog type, this click does nothing.
                if (friendShareSettingsDialog.dialogType.ordinal() == 1) {
                    long invitationId = friendShareSettingsDialog.invitationId;
                    // Example: invitationId 17 runs DeleteInvitationAction(17); invitationId 0
                    // with friendId 5 runs DeleteListAction for the current list and friend 5.
                    if (invitationId != 0L) {
                        ShoppingListViewModel shoppingListViewModel = friendShareSettingsDialog.shareShoppingListViewModel;
                        // An unassigned view model throws UninitializedPropertyAccessException;
                        // the throw null after it is never reached.
                        if (shoppingListViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareShoppingListViewModel");
                            throw null;
                        }
                        shoppingListViewModel.execute(new DeleteInvitationAction(shoppingListViewModel, invitationId));
                    } else {
                        ShoppingListViewModel shoppingListViewModel2 = friendShareSettingsDialog.shareShoppingListViewModel;
                        if (shoppingListViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareShoppingListViewModel");
                            throw null;
                        }
                        long friendId = friendShareSettingsDialog.friendId;
                        ShoppingList currentList = shoppingListViewModel2.currentList();
                        // With no current list, nothing is executed, and no error is shown.
                        if (currentList != null) {
                            shoppingListViewModel2.execute(new DeleteListAction(shoppingListViewModel2, currentList, friendId));
                        }
                    }
                }
                return;
            default:
                FriendShareSettingsDialog friendShareSettingsDialog2 = this.dialog;
                int zero2 = FriendShareSettingsDialog.ZERO;
                Intrinsics.checkNotNullParameter(friendShareSettingsDialog2, "this$0");
                // Ordinal 0 shares and ordinal 1 updates the permission; any other ordinal runs no
                // action but still posts messageEvent and dismisses.
                int ordinal = friendShareSettingsDialog2.dialogType.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ShoppingListViewModel shoppingListViewModel3 = friendShareSettingsDialog2.shareShoppingListViewModel;
                        if (shoppingListViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shareShoppingListViewModel");
                            throw null;
                        }
                        long friendId2 = friendShareSettingsDialog2.friendId;
                        ShoppingListPermission permission = friendShareSettingsDialog2.defaultPermission;
                        // Throws if defaultPermission is null; only this path checks it.
                        Intrinsics.checkNotNullParameter(permission, "permission");
                        ShoppingList currentList2 = shoppingListViewModel3.currentList();
                        if (currentList2 != null) {
                            shoppingListViewModel3.execute(new UpdateListPermission(shoppingListViewModel3, currentList2, friendId2, permission));
                        }
                    }
                } else {
                    ShoppingListViewModel shoppingListViewModel4 = friendShareSettingsDialog2.shareShoppingListViewModel;
                    if (shoppingListViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shareShoppingListViewModel");
                        throw null;
                    }
                    // ShareShoppingList takes the permission's int value, while
                    // UpdateListPermission takes the enum itself.
                    int permissionValue = friendShareSettingsDialog2.defaultPermission.getValue();
                    // A one-element list, so ShareShoppingList is given only this friend's id.
                    List userIds = ArrayExtensionsKt.listOf(friendShareSettingsDialog2.friendId);
                    ShoppingList currentList3 = shoppingListViewModel4.currentList();
                    if (currentList3 != null) {
                        shoppingListViewModel4.execute(new ShareShoppingList(shoppingListViewModel4, currentList3, permissionValue, userIds));
                    }
                }
                ShoppingListViewModel shoppingListViewModel5 = friendShareSettingsDialog2.shareShoppingListViewModel;
                if (shoppingListViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareShoppingListViewModel");
                    throw null;
                }
                // postValue hands the value to the main thread later, so observers of messageEvent
                // run after this click returns.
                shoppingListViewModel5.messageEvent.postValue(Unit.INSTANCE);
                // The dialog is dismissed even when no action ran, for example when there was no
                // current list.
                friendShareSettingsDialog2.dismiss();
                return;
        }
    }
}
