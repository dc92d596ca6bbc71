/*
 * A stateless dialog click listener shared through its single INSTANCE; its onClick takes no
 * action on the dialog.
 */
package app.shoppinglist.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
    }
}
