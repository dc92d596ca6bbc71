/*
 * Observes LiveData for the share dialog, with the mode from construction deciding the reaction.
 * Mode 0 watches the user view model's list state: on a successful load it republishes the
 * resource to the list view model, fills in the list name and sets up the invite and secondary
 * buttons according to whether the user is the list's original owner. Any other mode dismisses the
 * dialog on any value; the share dialog uses mode 1 for the list view model's
 * notMeOwnerLevelPrivilege.
 */
package app.sharing.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.google.android.material.button.MaterialButton;
import app.common.Resource;
import app.shoppinglist3.ShoppingList;

public final class ShoppingListObserver implements Observer {
    public final int mode;
    public final ShoppingListShareDialog dialog;

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                // the current list was loaded: fill in its name and the owner-only actions
                ShoppingListShareDialog dialog = this.dialog;
                Resource resource = (Resource) value;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Non-success resources leave the views untouched, so the buttons keep their
                // earlier state until a load succeeds.
                if (resource instanceof Resource.Success) {
                    // postValue hands the value to the main thread later, so the list view model's
                    // shoppingList may not yet hold it when the code below runs.
                    dialog.getListViewModel().shoppingList.postValue(resource);
                    View root = dialog.getView();
                    View otherButton = null;
                    TextView nameView = (TextView) (root == null ? null
                            : root.findViewById(R.id.tv_shopping_list_name));
                    // The name comes from the user view model's current list, not from the
                    // resource; a missing list or name shows an empty string.
                    ShoppingList currentList = dialog.getCurrentShoppingList();
                    String name;
                    if (currentList == null || (name = currentList.getName()) == null) {
                        name = "";
                    }
                    nameView.setText(name);
                    ShoppingList ownedList = dialog.getCurrentShoppingList();
                    // Ownership needs a current list, its metaInfo, and isOriginalOwner returning
                    // true; any missing piece counts as not owner.
                    boolean isOwner = true;
                    ShoppingListMetaInfo metaInfo;
                    if (ownedList == null || (metaInfo = ownedList.metaInfo) == null || !metaInfo.isOriginalOwner()) {
                        isOwner = false;
                    }
                    View inviteRoot = dialog.getView();
                    View inviteButton;
                    if (inviteRoot == null) {
                        inviteButton = null;
                    } else {
                        inviteButton = inviteRoot.findViewById(R.id.btn_invite_users);
                    }
                    Intrinsics.checkNotNullExpressionValue(inviteButton, "btn_invite_users");
                    // Non-owners do not see the invite button at all, and GONE also frees its
                    // space.
                    inviteButton.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                    View buttonRoot = dialog.getView();
                    Button button = (MaterialButton) (buttonRoot == null ? null : buttonRoot.findViewById(R.id.btn_other));
                    Context context = dialog.getContext();
                    String text;
                    // With no context the text is set to null, clearing the label.
                    if (isOwner) {
                        if (context != null) {
                            text = context.getString(R.string.shopping_list_share_link);
                        } else {
                            text = null;
                        }
                    } else if (context != null) {
                        text = context.getString(R.string.only_for_owner);
                    } else {
                        text = null;
                    }
                    button.setText(text);
                    // A new listener replaces the old one on each successful load, so the owner
                    // flag it captured matches the latest list.
                    View listenerRoot = dialog.getView();
                    ((MaterialButton) (listenerRoot == null ? null : listenerRoot.findViewById(R.id.btn_other)))
                            .setOnClickListener(new ShareButtonClickListener(isOwner, dialog));
                    View visibilityRoot = dialog.getView();
                    if (visibilityRoot != null) {
                        otherButton = visibilityRoot.findViewById(R.id.btn_other);
                    }
                    Intrinsics.checkNotNullExpressionValue(otherButton, "btn_other");
                    // The button is made visible only at the end, after its text and listener are
                    // in place.
                    otherButton.setVisibility(View.VISIBLE);
                }
                return;
            }
            default: {
                ShoppingListShareDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
        }
    }

    public ShoppingListObserver(ShoppingListShareDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
