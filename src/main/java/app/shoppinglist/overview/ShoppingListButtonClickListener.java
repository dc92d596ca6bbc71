/*
 * Click listener for the action buttons of a shopping list overview row, choosing its behaviour by
 * kind. 0 finishes a list, 1 flips a flag on it, 2 asks to confirm deletion, 3 opens the share
 * dialog, and any other value opens the share options. Every branch reads the overview bound to
 * the view holder at click time and does nothing if none is bound. The second constructor fixes
 * kind to 2 and takes its two objects in the opposite order.
 */
package app.shoppinglist.overview;

import android.app.Activity;
import android.view.View;

import com.sydara.sydara.R;

import app.activity.BaseActivity;
import app.drawer.DrawerDialogClickListener;
import app.sharing.dialogs.ShoppingListShareDialog;
import app.sharing.dialogs.ShoppingListShareOptionsDialog;
import app.shoppinglist.ShoppingListOverview;

public final class ShoppingListButtonClickListener implements View.OnClickListener {
    public ShoppingListButtonClickListener(ShoppingListOverviewAdapter.OverviewViewHolder viewModel, ShoppingListOverviewAdapter fragment, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    public ShoppingListButtonClickListener(ShoppingListOverviewAdapter fragment, ShoppingListOverviewAdapter.OverviewViewHolder viewModel) {
        this.kind = 2;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public final int kind;
    public final ShoppingListOverviewAdapter.OverviewViewHolder viewModel;
    public final ShoppingListOverviewAdapter fragment;
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel = this.viewModel;
                ShoppingListOverviewAdapter fragment = this.fragment;
                tf.b_2.h(viewModel, "this$0");
                tf.b_2.h(fragment, "this$1");
                ShoppingListOverview shoppingListOverview = viewModel.overview;
                if (shoppingListOverview != null) {
                    // A completed list goes straight to onOverviewClick. Otherwise the button is
                    // tinted green first, and the same call runs 500 ms later through
                    // ArchiveListLambda, so the green tint shows before the handler runs.
                    if (shoppingListOverview.isCompleted) {
                        fragment.onOverviewClick.g(shoppingListOverview);
                    } else {
                        viewModel.markAsDoneButton.setBackgroundTintList(viewModel.greenTint);
                        // The cast requires the adapter's activity to be a BaseActivity. Any other
                        // activity throws ClassCastException here.
                        BaseActivity baseActivity = (BaseActivity) fragment.activity;
                        ArchiveListLambda archiveListLambda = new ArchiveListLambda(fragment, shoppingListOverview);
                        baseActivity.runDelayed(500L, archiveListLambda);
                    }
                }
                return;
            case 1:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel3 = this.viewModel;
                ShoppingListOverviewAdapter fragment3 = this.fragment;
                tf.b_2.h(viewModel3, "this$0");
                tf.b_2.h(fragment3, "this$1");
                ShoppingListOverview shoppingListOverview3 = viewModel3.overview;
                if (shoppingListOverview3 != null) {
                    ShoppingListOverviewViewModel shoppingListOverviewViewModel = fragment3.viewModel;
                    long j = shoppingListOverview3.id;
                    // The new flag is the inverse of isExpanded, for example false becomes true.
                    // It is wrapped in ToggleFavoriteLambda and handed to the view model's
                    // addDisposable.
                    boolean z = !shoppingListOverview3.isExpanded;
                    shoppingListOverviewViewModel.addDisposable(new ToggleFavoriteLambda(shoppingListOverviewViewModel, j, z));
                    return;
                }
                return;
            case 2:
                ShoppingListOverviewAdapter fragment2 = this.fragment;
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel2 = this.viewModel;
                tf.b_2.h(fragment2, "this$0");
                tf.b_2.h(viewModel2, "this$1");
                Activity activity = fragment2.activity;
                ShoppingListOverview shoppingListOverview2 = viewModel2.overview;
                if (shoppingListOverview2 != null) {
                    // With theme 0 no override theme is given. Yes passes the adapter and the list
                    // to DrawerDialogClickListener, while No has no listener and only closes the
                    // dialog.
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity, 0);
                    builder.setMessage(R.string.shopping_list_confirm_delete);
                    builder.setPositiveButton(R.string.action_yes, new DrawerDialogClickListener(fragment2, shoppingListOverview2));
                    builder.setNegativeButton(R.string.action_no, null);
                    builder.show();
                    return;
                }
                return;
            case 3:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel4 = this.viewModel;
                ShoppingListOverviewAdapter fragment4 = this.fragment;
                tf.b_2.h(viewModel4, "this$0");
                tf.b_2.h(fragment4, "this$1");
                ShoppingListOverview shoppingListOverview4 = viewModel4.overview;
                if (shoppingListOverview4 != null) {
                    // The share dialog is shown through the adapter's fragment manager for this
                    // list's id.
                    ShoppingListShareDialog.show(fragment4.fragmentManager, shoppingListOverview4.id);
                    return;
                }
                return;
            default:
                ShoppingListOverviewAdapter.OverviewViewHolder viewModel5 = this.viewModel;
                ShoppingListOverviewAdapter fragment5 = this.fragment;
                tf.b_2.h(viewModel5, "this$0");
                tf.b_2.h(fragment5, "this$1");
                ShoppingListOverview shoppingListOverview5 = viewModel5.overview;
                if (shoppingListOverview5 != null) {
                    // Share options are shown from the adapter's parent fragment with the list's
                    // local owner details and its id.
                    ShoppingListShareOptionsDialog.Companion.show(fragment5.parentFragment, shoppingListOverview5.localOwnerUserDetails, shoppingListOverview5.id);
                }
        }
    }

}
