/*
 * Routes clicks from seven sources through one View.OnClickListener: catalog product search
 * buttons, company rows, friend sharing rows, invited-user rows, the list creation dialog, the
 * list picker dialog and favorite company rows. Each constructor stores a fixed kind code with a
 * target and an owner object. onClick switches on that code, casts both objects back to the types
 * that constructor took, and forwards to a handler, a view model action or a dialog call. Only the
 * pairing of kind with argument types keeps those casts valid, so a new source needs its own
 * constructor, a distinct code and a matching case.
 */
package app.catalog.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.friends.Friend;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import app.sharing.dialogs.CompanyListAdapter;
import app.sharing.dialogs.InvitedUsersAdapter;
import app.sharing.dialogs.ShareFriendsAdapter;
import app.sharing.dialogs.ShoppingListCreationDialog;
import app.sharing.dialogs.ShoppingListPickerDialog;
import app.shoppinglist.overview.FavoriteCompaniesAdapter;
import app.shoppinglist.ui.CreateShoppingListAction;
import app.shoppinglist.ui.DeleteInvitationAction;
import app.shoppinglist.ui.DeleteListAction;
import app.shoppinglist.ui.RenameShoppingListAction;
import app.shoppinglist.ui.ShareShoppingList;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.shoppinglist3.ShoppingList;
import app.config.ShoppingListConstants;
import db.ArrayExtensionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several list items and dialogs; {@code kind} selects the action that runs.
 */
public final class ActionClickListener implements View.OnClickListener{

    /**
     * The holder, dialog or callback the click belongs to; its runtime type is fixed by whichever
     * constructor set kind.
     */
    public final Object target;
    /**
     * The adapter, creation type or picker dialog the click acts on, paired with target in the
     * same way.
     */
    public final Object owner;
    /**
     * Case selector for onClick: 0 catalog product, 1 company list, 2 share friends, 3 invited
     * users, 4 list creation, 5 picker dialog, 6 favorite companies; 6 has no case of its own and
     * runs the default branch.
     */
    public final int kind;

    /**
     * Attached to the search button of each catalog product row by CatalogProductViewHolder's
     * constructor.
     */
    public ActionClickListener(CatalogProductAdapter.CatalogProductViewHolder target, CatalogProductAdapter owner) {
        this.kind = 0;
        this.target = target;
        this.owner = owner;
    }

    public ActionClickListener(CompanyListAdapter.CompanyViewHolder target, CompanyListAdapter owner){
        this.kind = 1;
        this.target = target;
        this.owner = owner;
    }

    /**
     * The creation type decides in onClick whether the chosen name creates a new list or renames
     * the current one.
     */
    public ActionClickListener(ShoppingListCreationDialog target, ShoppingListCreationDialog.CreationType owner){
        this.kind = 4;
        this.target = target;
        this.owner = owner;
    }

    public ActionClickListener(ShareFriendsAdapter.FriendViewHolder target, ShareFriendsAdapter owner){
        this.kind = 2;
        this.target = target;
        this.owner = owner;
    }


    public ActionClickListener(InvitedUsersAdapter.InvitedUserViewHolder target, InvitedUsersAdapter owner){
        this.kind = 3;
        this.target = target;
        this.owner = owner;
    }

    public ActionClickListener(FavoriteCompaniesAdapter.CompanyViewHolder target, FavoriteCompaniesAdapter owner){
        this.kind = 6;
        this.target = target;
        this.owner = owner;
    }

    /**
     * The callback runs before the picker's dialog is dismissed.
     */
    public ActionClickListener(Function0<Unit> target, ShoppingListPickerDialog owner){
        this.kind = 5;
        this.target = target;
        this.owner = owner;
    }


    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                final CatalogProductAdapter.CatalogProductViewHolder this$0 = (CatalogProductAdapter.CatalogProductViewHolder) this.target;
                final CatalogProductAdapter this$1 = (CatalogProductAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // A holder whose view has no product drops the click; otherwise the adapter's
                // click handler, a no-op until replaced, gets the product.
                ShoppingCatalogProduct shoppingCatalogProduct = this$0.productView.getProduct();
                if (shoppingCatalogProduct != null) {
                    this$1.productClickHandler.invoke(shoppingCatalogProduct);
                }
                break;
            }
            case 1: {
                final CompanyListAdapter.CompanyViewHolder this$0 = (CompanyListAdapter.CompanyViewHolder) this.target;
                final CompanyListAdapter this$1 = (CompanyListAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                // Rows without a bound item ignore the click.
                CompanyListAdapter.CompanyItem item = this$0.item;
                if (item != null) {
                    Company company = item.getCompany();
                    this$1.onCompanyClick.invoke(company);
                }
                break;
            }
            case 2: {
                final ShareFriendsAdapter.FriendViewHolder this$0 = (ShareFriendsAdapter.FriendViewHolder) this.target;
                final ShareFriendsAdapter this$1 = (ShareFriendsAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                final Friend friend = this$0.friend;
                if (friend != null) {
                    // The click has three possible outcomes for the friend: withdraw a pending
                    // invitation, remove them via the current list, or share the list with them.
                    // It first looks for the friend's user id among the current list's users; a
                    // missing list or user set leaves isOwner false.
                    final ShoppingList currentList = this$1.viewModel.currentList();
                    ShoppingUserInfo previousOwner = null;
                    Iterable<ShoppingUserInfo> users;
                    if (currentList != null && (users = currentList.getUsers()) != null) {
                        for (ShoppingUserInfo user : users) {
                            if (user.getUserId() == friend.getUserId()) {
                                previousOwner = user;
                                break;
                            }
                        }
                    }
                    boolean isOwner = previousOwner != null;
                    List<ShoppingUserInfo> sharedUsers = this$1.sharedUsers;
                    ShoppingUserInfo invitation = null;
                    // A match in sharedUsers wins over list membership, so a friend who is both
                    // invited and a list user only has the invitation deleted.
                    for (ShoppingUserInfo user : sharedUsers) {
                        if (user.getUserId() == friend.getUserId()) {
                            invitation = user;
                            break;
                        }
                    }
                    // For example, friend id 42 found in sharedUsers with invitation id 7 runs
                    // DeleteInvitationAction for 7 and nothing else.
                    if (invitation != null) {
                        long invitationId = invitation.getInvitationId();
                        final ShoppingListViewModel shoppingListViewModel = this$1.viewModel;
                        shoppingListViewModel.execute(new DeleteInvitationAction(shoppingListViewModel, invitationId));
                    }
                    else if (isOwner) {
                        final ShoppingListViewModel shoppingListViewModel2 = this$1.viewModel;
                        long userId = friend.getUserId();
                        // The current list is read again here; if it is gone by now no action
                        // runs.
                        ShoppingList list = shoppingListViewModel2.currentList();
                        if (list != null) {
                            final DeleteListAction removeAction = new DeleteListAction(shoppingListViewModel2, list, userId);
                            shoppingListViewModel2.execute(removeAction);
                        }
                    }
                    else {
                        // New shares use the default permission value from the constants and a
                        // list holding only this friend's id.
                        int permission = ShoppingListConstants.INSTANCE.getDEFAULT_PERMISSION().getValue();
                        List<Long> listOfId = ArrayExtensionsKt.listOfId(friend.getUserId());
                        ShoppingListViewModel shoppingListViewModel3 = this$1.viewModel;
                        ShoppingList currentList2 = shoppingListViewModel3.currentList();
                        // With no current list nothing is shared, yet the row is still refreshed
                        // below.
                        if (currentList2 != null) {
                            final ShareShoppingList shareAction = new ShareShoppingList(shoppingListViewModel3, currentList2, permission, listOfId);
                            shoppingListViewModel3.execute(shareAction);
                        }
                    }
                    // Refreshes the row after every branch, even when no action ran, so its
                    // display can follow the change.
                    this$1.notifyItemChanged(this$0.getBindingAdapterPosition());
                }
                break;
            }
            case 3: {
                InvitedUsersAdapter.InvitedUserViewHolder this$0 = (InvitedUsersAdapter.InvitedUserViewHolder)this.target;
                final InvitedUsersAdapter this$1 = (InvitedUsersAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                final ShoppingUserInfo info = this$0.user;
                // Rows for the list owner, or with no bound user, ignore the click.
                if (info != null && !info.isOwner()) {
                    this$1.onUserClick.invoke(info);
                }
                return;
            }
            case 4: {
                final ShoppingListCreationDialog this$0 = (ShoppingListCreationDialog)this.target;
                final ShoppingListCreationDialog.CreationType csType = (ShoppingListCreationDialog.CreationType)this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(csType, "$type");
                // A checked radio button takes precedence over typed text; getCheckedRadioButtonId
                // returns -1 when nothing is checked, which falls through to the EditText
                // contents.
                View dialogView = this$0.getView();
                int checkedId = ((RadioGroup) (dialogView == null ? null : dialogView.findViewById(R.id.rg_shopping_list_names))).getCheckedRadioButtonId();
                String str;
                if (checkedId >= 0) {
                    // The checked id is used directly as the index into suggestedNames.
                    str = this$0.suggestedNames.get(checkedId);
                }
                else {
                    View nameView = this$0.getView();
                    str = ((EditText) (nameView == null ? null : nameView.findViewById(R.id.et_shopping_list_name))).getText().toString();
                }
                int ordinal;
                // Ordinal 0 creates a list, ordinal 1 renames the current list, and any other
                // ordinal runs no action before the dismiss.
                if ((ordinal = csType.ordinal()) != 0) {
                    if (ordinal == 1) {
                        final ShoppingListViewModel2 viewModel = this$0.shoppingListViewModel;
                        // An uninitialized view model property throws here rather than letting the
                        // rename continue.
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("shoppingListViewModel");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(str, "name");
                        ShoppingList currentList = viewModel.getCurrentList();
                        // Renaming is skipped when there is no current list or the name is
                        // unchanged; choosing the list's existing name just closes the dialog.
                        if (currentList != null && !Intrinsics.areEqual(currentList.getName(), str)) {
                            viewModel.execute(new RenameShoppingListAction(viewModel, currentList, str));
                        }
                    }
                }
                else {
                    final ShoppingListViewModel2 shoppingListViewModel = this$0.shoppingListViewModel;
                    if (shoppingListViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("shoppingListViewModel");
                        throw null;
                    }
                    final Bundle arguments = this$0.getArguments();
                    boolean rememberList;
                    // remember_list counts as false when the dialog has no arguments bundle.
                    if (arguments != null) {
                        rememberList = arguments.getBoolean("remember_list");
                    }
                    else {
                        rememberList = false;
                    }
                    Intrinsics.checkNotNullParameter(str, "name");
                    final CreateShoppingListAction createAction = new CreateShoppingListAction(shoppingListViewModel, str, rememberList);
                    shoppingListViewModel.execute(createAction);
                }
                // The dialog is dismissed in every branch, whether or not an action was executed.
                this$0.dismissDialog();
                return;
            }
            case 5: {
                final Function0<Unit> listener = (Function0<Unit>)this.target;
                final ShoppingListPickerDialog this$2 = (ShoppingListPickerDialog)this.owner;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // A null dialog only skips the dismiss; the listener has already run.
                listener.invoke();
                final androidx.appcompat.app.AlertDialog dialog = this$2.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                // Reached for kind 6 and for any other code without a case.
                FavoriteCompaniesAdapter.CompanyViewHolder this$0 = (FavoriteCompaniesAdapter.CompanyViewHolder)this.target;
                final FavoriteCompaniesAdapter this$1 = (FavoriteCompaniesAdapter)this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(this$1, "this$1");
                final Company company = this$0.company;
                if (company == null) {
                    return;
                }
                // The handler gets the company together with whatever getItemsById holds for the
                // company's publisher id.
                this$1.getOnCompanyClick().invoke(company, this$1.getItemsById().get(company.getPublisherId()));
                return;
            }
        }
    }

}
