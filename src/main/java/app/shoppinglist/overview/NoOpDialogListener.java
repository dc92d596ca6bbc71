/*
 * Shared, stateless dialog button listener that takes no action. Pressing the button still closes
 * the dialog through the standard alert dialog behaviour.
 */
package app.shoppinglist.overview;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int unused_zero = ShoppingListOverviewAdapter.OverviewViewHolder.UNUSED_ZERO;
    }
}
