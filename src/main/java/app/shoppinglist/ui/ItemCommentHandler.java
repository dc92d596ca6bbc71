/*
 * Takes a shopping item and shows a ShoppingItemCommentDialog for it as a child of the fragment.
 * The item's id is passed in the dialog's arguments under the key item_id.
 */
package app.shoppinglist.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.sharing.dialogs.ShoppingItemCommentDialog;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCommentHandler extends Lambda implements Function1 {
    public final ShoppingListFragment2 fragment;

    public ItemCommentHandler(ShoppingListFragment2 shoppingListFragment2) {
        super(1);
        this.fragment = shoppingListFragment2;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingItem shoppingItem = (ShoppingItem) p1;
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        long shoppingItemId = shoppingItem.getShoppingItemId();
        // The child fragment manager ties the dialog to this fragment, so the dialog goes away
        // with the fragment's lifecycle.
        FragmentManager manager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(manager, "fragmentManager");
        // The id travels in an arguments Bundle rather than a constructor, so the dialog can read
        // it again after the framework recreates it.
        Bundle bundle = new Bundle();
        bundle.putLong("item_id", shoppingItemId);
        ShoppingItemCommentDialog shoppingItemCommentDialog = new ShoppingItemCommentDialog();
        shoppingItemCommentDialog.setArguments(bundle);
        // The tag shopping_item_comment lets the fragment manager look this dialog up later.
        shoppingItemCommentDialog.show(manager, "shopping_item_comment");
        return Unit.INSTANCE;
    }
}
