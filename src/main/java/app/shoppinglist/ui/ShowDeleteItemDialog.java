/*
 * Two-argument callback that asks the user to confirm deleting one shopping item at a list
 * position. It formats the message with the item's publisher name and shows a Material alert
 * dialog. The Yes button runs RemoveItemAction, while No and cancelling both run
 * NotifyQuantityChanged for the same position.
 */
package app.shoppinglist.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import dialogs.DialogActionListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.activity.CancelCallbackListener;

public final class ShowDeleteItemDialog extends Lambda implements Function2 {

    public final ShoppingListPageFragment fragment;

    public ShowDeleteItemDialog(ShoppingListPageFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ShoppingItem item = (ShoppingItem) p1;
        // The position arrives boxed as a Number and is unboxed to int.
        int position = ((Number) p2).intValue();
        Fragment host = this.fragment;
        Object[] objArr = new Object[1];
        String publisherName = item.getPublisherName();
        // A null publisher name is formatted as an empty string.
        objArr[0] = publisherName == null ? "" : publisherName;
        String format = host.getString(R.string.shopping_list_delete_msg_single_item, objArr);
        ShoppingListPageFragment pageFragment = this.fragment;
        NotifyQuantityChanged notifyQuantityChanged = new NotifyQuantityChanged(pageFragment, position);
        RemoveItemAction removeItemAction = new RemoveItemAction(pageFragment, item);
        Context context = pageFragment.getContext();
        // Without a context, as when the fragment is detached, no dialog is shown and nothing is
        // removed or notified.
        if (context != null) {
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, 0);
            builder.setMessage(format);
            // The number selects which action the shared listener class runs.
            builder.setPositiveButton(R.string.action_yes, new DialogActionListener(removeItemAction, 5));
            builder.setNegativeButton(R.string.action_no, new DialogActionListener(notifyQuantityChanged, 6));
            // Cancelling, for example by pressing back or tapping outside, runs the same action as
            // No.
            CancelCallbackListener dialogOnCancelListener = new CancelCallbackListener(notifyQuantityChanged, 2);
            builder.setOnCancelListener(dialogOnCancelListener);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
