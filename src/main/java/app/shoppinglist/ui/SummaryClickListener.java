/*
 * Handles taps on the summary rows of ShoppingListAdapter, chosen by kind. Kind 0 opens a store
 * dialog for the company of the list's leading summary. Kind 1 opens the swipe layout of the total
 * row. Any other kind passes the current list's overall summary to onSummaryOptionsClick. The kind
 * 0 and default branches return without effect when their data is missing.
 */
package app.shoppinglist.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;
import company.brochure.StoreDialogFragment;

public final class SummaryClickListener implements View.OnClickListener {

    /**
     * Set only by the constructor. Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;

    public final ShoppingListAdapter adapter;

    @Override
    public final void onClick(View view) {
        Object obj = null;
        switch (this.kind) {
            case 0: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                tf.b_2.h(shoppingListAdapter, "this$0");
                // Only the first entry of rawItems, the page's summary, is checked. If it is not a
                // summary or has no company, the click does nothing.
                Object firstItem = kotlin.collections.CollectionsKt.firstOrNull(shoppingListAdapter.rawItems);
                ShoppingListSummary shoppingListSummary = firstItem instanceof ShoppingListSummary ? (ShoppingListSummary) firstItem : null;
                if ((shoppingListSummary != null ? shoppingListSummary.company : null) != null) {
                    long companyId = shoppingListSummary.company.getId();
                    FragmentManager manager = shoppingListAdapter.fragment.getChildFragmentManager();
                    tf.b_2.g(manager, "fragment.childFragmentManager");
                    // The dialog gets the adapter fragment's child fragment manager, so it is
                    // hosted by that fragment rather than by the activity. The first argument
                    // passed is 0L.
                    StoreDialogFragment.showForCompany(0L, companyId, manager);
                    return;
                }
                return;
            }
            case 1: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                int value = ShoppingListAdapter.TotalSummaryViewHolder.DEFAULT_VALUE;
                tf.b_2.h(shoppingListAdapter, "this$0");
                // Opens the swipe layout registered under the fixed key "total_id". Item rows use
                // their item id as the key instead.
                shoppingListAdapter.viewBinderHelper.openLayout("total_id");
                return;
            }
            default: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                int value = ShoppingListAdapter.TotalSummaryViewHolder.DEFAULT_VALUE;
                tf.b_2.h(shoppingListAdapter, "this$0");
                // getCurrentList may return null, and the list may have no overall summary. In
                // either case the callback is skipped.
                ShoppingList shoppingList = shoppingListAdapter.shoppingListViewModel.getCurrentList();
                if (shoppingList != null) {
                    obj = shoppingList.overallSummary;
                }
                if (obj != null) {
                    ((kotlin.jvm.functions.Function1) shoppingListAdapter.onSummaryOptionsClick).invoke(obj);
                    return;
                }
                return;
            }
        }
    }

    /**
     * Stores the adapter whose fields each branch reads at click time.
     */
    public SummaryClickListener(ShoppingListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
