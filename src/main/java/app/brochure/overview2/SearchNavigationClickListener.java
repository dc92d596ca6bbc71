/*
 * Handles the search-related clicks of BrochureOverviewAdapter4. Code 0 switches the adapter's
 * navigation to MainScreen.SEARCH, code 1 calls onAction, and any other code calls onStartSearch.
 * None of the branches reads item data, so the adapter is the only reference the listener keeps.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.ui.main.MainScreen;

import kotlin.jvm.internal.Intrinsics;

public final class SearchNavigationClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Adapter providing navigation and the two no-argument callbacks.
     */
    public final BrochureOverviewAdapter4 adapter;

    public SearchNavigationClickListener(BrochureOverviewAdapter4 brochureOverviewAdapter4, int action) {
        this.action = action;
        this.adapter = brochureOverviewAdapter4;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 changes the page directly, and the other codes leave the next step to adapter
        // callbacks.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter4 brochureOverviewAdapter4 = this.adapter;
                // Throws NullPointerException if the adapter is null.
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter4, "this$0");
                brochureOverviewAdapter4.navigation.setCurrentPage(MainScreen.SEARCH);
                return;
            case 1:
                BrochureOverviewAdapter4 brochureOverviewAdapter42 = this.adapter;
                int i2 = BrochureOverviewAdapter4.FilterHeaderViewHolder.VIEW_TYPE_HEADER;
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter42, "this$0");
                // The callback takes no argument, so the adapter decides what the action means.
                brochureOverviewAdapter42.onAction.invoke();
                return;
            default:
                BrochureOverviewAdapter4 brochureOverviewAdapter43 = this.adapter;
                int i3 = BrochureOverviewAdapter4.FilterHeaderViewHolder.VIEW_TYPE_HEADER;
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter43, "this$0");
                brochureOverviewAdapter43.onStartSearch.invoke();
                return;
        }
    }
}
