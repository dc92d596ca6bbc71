/*
 * Click listener shared by the targets of a shopping list summary row, with actionId choosing the
 * action. Action 0 opens the store dialog for the bound summary's company, 1 opens the row's swipe
 * layout, 2 toggles the view model's total, 3 passes the summary to onItemEdit, and any other id
 * passes it to onItemCopy. Every branch except 2 does nothing while no summary is bound.
 */
package app.shoppinglist.ui;

import android.view.View;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import company.brochure.StoreDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ShoppingListClickListener implements View.OnClickListener {

    public final SummaryViewHolder screen;

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                SummaryViewHolder screen = this.screen;
                ShoppingListSummary shoppingListSummary = screen.boundItem;
                // Skipped when nothing is bound or the summary has no company.
                if (shoppingListSummary != null) {
                    Company company = shoppingListSummary.company;
                    if (company != null) {
                        StoreDialogFragment.showForCompany(
                                0L, company.getId(), screen.fragmentManager);
                    }
                }
                return;
            }
            case 1: {
                SummaryViewHolder screen = this.screen;
                ShoppingListSummary shoppingListSummary = screen.boundItem;
                if (shoppingListSummary != null) {
                    // The key comes from the bound summary, so a row without one is never opened.
                    screen.swipeBinder.openLayout(screen.swipeKey(shoppingListSummary));
                }
                return;
            }
            case 2: {
                SummaryViewHolder screen = this.screen;
                ShoppingListViewModel3 viewModel = screen.viewModel;
                if (viewModel != null) {
                    ShoppingListSummary shoppingListSummary = screen.boundItem;
                    // Example: with a total of 5, a typeKey of 5 sets the total to 0 and a typeKey
                    // of 7 sets it to 7. With no bound summary the key is null, so a null total
                    // becomes 0 and any other total becomes null.
                    Long key = shoppingListSummary == null ? null : shoppingListSummary.typeKey;
                    androidx.lifecycle.MutableLiveData<Long> total = viewModel.total;
                    // Selecting the already selected key resets it to 0
                    total.setValue(Intrinsics.areEqual(total.getValue(), key) ? Long.valueOf(0L) : key);
                }
                return;
            }
            case 3: {
                SummaryViewHolder screen = this.screen;
                ShoppingListSummary shoppingListSummary = screen.boundItem;
                if (shoppingListSummary != null)
                    screen.onItemEdit.invoke(shoppingListSummary);
                return;
            }
            default: {
                SummaryViewHolder screen = this.screen;
                ShoppingListSummary shoppingListSummary = screen.boundItem;
                if (shoppingListSummary != null)
                    screen.onItemCopy.invoke(shoppingListSummary);
            }
        }
    }

    public ShoppingListClickListener(SummaryViewHolder screen2, int actionId) {
        this.actionId = actionId;
        screen = screen2;
    }
    public final int actionId;
}
