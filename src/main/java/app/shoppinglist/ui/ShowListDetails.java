/*
 * One-argument callback that asks the page fragment to show the details of the given list summary.
 */
package app.shoppinglist.ui;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sharing.dialogs.ShoppingSummaryDeleteDialog;

public final class ShowListDetails extends Lambda implements Function1 {

    public final ShoppingListPageFragment fragment;

    public ShowListDetails(ShoppingListPageFragment shoppingListFragment) {
        super(1);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingListSummary summary = (ShoppingListSummary) p1;
        FragmentManager manager = this.fragment.getChildFragmentManager();
        // Delegates straight to showListDetails, whereas ShowListSummary reaches details through
        // openDetails with the summary.
        this.fragment.showListDetails(summary);
        return Unit.INSTANCE;
    }
}
