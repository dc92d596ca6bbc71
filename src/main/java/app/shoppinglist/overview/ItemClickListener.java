/*
 * Click listener for rows in the shopping list overview, with behaviour chosen by kind: 0 toggles
 * the row's swipe-reveal layout, 1 opens the list, and any other value starts a copy. A copy is
 * offered only for lists whose type is CompanyMode.UNDEFINED; any other list gets an alert
 * instead. The copy dialog receives the list's id and name through its argument bundle.
 */
package app.shoppinglist.overview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.ui.CopyOverviewDialog;

public final class ItemClickListener implements View.OnClickListener {
    public ItemClickListener(ShoppingListOverviewAdapter.OverviewViewHolder viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final int kind;
    public final ShoppingListOverviewAdapter.OverviewViewHolder viewModel;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel = this.viewModel;
                tf.b_2.h(viewModel, "this$0");
                SwipeRevealLayout layout = viewModel.swipeRevealLayout;
                int state = layout.mState;
                // In state 2 or 3 the click closes the layout, and in any other state it opens it,
                // so repeated clicks alternate between the two. Both moves are animated.
                if (state == 2 || state == 3) {
                    layout.close(true);
                    return;
                } else {
                    layout.open(true);
                    return;
                }
            case 1:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel4 = this.viewModel;
                tf.b_2.h(viewModel4, "this$0");
                viewModel4.openShoppingList();
                return;
            default:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel2 = this.viewModel;
                tf.b_2.h(viewModel2, "this$0");
                // Does nothing when the holder has no overview bound.
                ShoppingListOverview shoppingListOverview = viewModel2.overview;
                if (shoppingListOverview != null) {
                    // Lists tied to a company mode cannot be copied. The alert uses the
                    // AlertDialog style and an OK button whose listener does nothing, so the
                    // button only closes the dialog.
                    if (shoppingListOverview.type != CompanyMode.UNDEFINED) {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(viewModel2.adapter.activity, R.style.AlertDialog);
                        builder.setTitle(R.string.shopping_list_copy_forbidden_title);
                        builder.setMessage(R.string.shopping_list_copy_forbidden_message);
                        builder.setPositiveButton(android.R.string.ok, NoOpDialogListener.INSTANCE);
                        builder.show();
                        return;
                    }
                    Long l = shoppingListOverview.id;
                    String str = shoppingListOverview.name;
                    ShoppingListOverviewAdapter shoppingListOverviewAdapter = viewModel2.adapter;
                    FragmentManager fragmentManager = shoppingListOverviewAdapter.fragmentManager;
                    tf.b_2.h(fragmentManager, "fragmentManager");
                    CopyOverviewDialog copyOverviewDialog = new CopyOverviewDialog();
                    Bundle bundle = new Bundle();
                    // A null id is stored as 0 and a null name is replaced, so the dialog always
                    // finds both keys in its bundle.
                    bundle.putLong("overview_id", l == null ? 0 : l.longValue());
                    bundle.putString("overview_name", str == null ? "" : str);
                    copyOverviewDialog.setArguments(bundle);
                    // The tag identifies this dialog fragment within the adapter's fragment
                    // manager.
                    copyOverviewDialog.show(fragmentManager, "shopping_list_copy_dialog_fragment");
                    return;
                }
                return;
        }
    }
}
