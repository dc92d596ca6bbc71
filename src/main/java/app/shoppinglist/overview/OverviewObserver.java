/*
 * Reacts to LiveData-style updates for a ShoppingListOverviewFragment2 in one of two ways picked
 * by kind. Kind 0 takes the changed value as a list and hands it, together with the view model's
 * current overviews, to the fragment's overview adapter. Any other kind takes the value as a
 * CreatedListEvent and opens ShoppingListActivity for the event's list id.
 */
package app.shoppinglist.overview;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity;

import java.util.List;

import app.shoppinglist.ui.ShoppingListViewModel2;

public final class OverviewObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final ShoppingListOverviewFragment2 fragment;

    @Override
    public final void onChanged(Object value) {
        int currentKind = kind;
        Long noPublisher = null;
        switch (currentKind) {
            case 0:
                {
                    ShoppingListOverviewFragment2 fragment = this.fragment;
                    List list = (List) value;
                    int initialTab = ShoppingListOverviewFragment2.initialTab;
                    tf.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ShoppingListOverviewAdapter overviewAdapter = fragment.overviewAdapter;
                    // The fragment's adapter must be assigned before a kind-0 update arrives;
                    // otherwise this throws instead of dropping the update.
                    if (overviewAdapter == null) {
                        tf.Intrinsics.throwUninitializedPropertyAccessException("overviewAdapter");
                        throw null;
                    }
                    overviewAdapter.updateOverviews(fragment.getViewModel().overviews.getValue(), list);
                    return;
                }
            default:
                {
                    androidx.fragment.app.Fragment fragment = this.fragment;
                    ShoppingListViewModel2.CreatedListEvent event = (ShoppingListViewModel2.CreatedListEvent) value;
                    int initialTab = ShoppingListOverviewFragment2.initialTab;
                    tf.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    long listId = event.listId;
                    Company company = event.company;
                    // The publisher id comes from the event's company when there is one, and null
                    // is passed when there is none; for example, an event with listId 7 and no
                    // company starts the activity for list 7 with no publisher.
                    ShoppingListActivity.Companion.start$default(ShoppingListActivity.Companion, fragment.requireContext(),
                            company != null ? Long.valueOf(company.getPublisherId()) : noPublisher, null, listId, null, false, false, false,
                            244);
                    return;
                }
        }
    }

    public OverviewObserver(ShoppingListOverviewFragment2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
