/*
 * Routes a click on a row held by a BrochureOverviewAdapter3.ProductsViewHolder to one of the
 * adapter's callbacks, chosen by the action code given at construction. Each branch reads the
 * overview bound to the holder at click time, not when the listener was built, so a rebound holder
 * reports the item it shows now. When no overview is bound, the click does nothing. Action 0 sends
 * the overview to onBrochureClick, action 2 sends its company info to onCompanyClick, and action 1
 * or any other value sends it to onBrochureMenuClick.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureHeaderClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Holder whose brochureOverview field is read on every click.
     */
    public final BrochureOverviewAdapter3.ProductsViewHolder holder;

    /**
     * Adapter whose callback fields receive the clicked item.
     */
    public final BrochureOverviewAdapter3 adapter;

    public BrochureHeaderClickListener(BrochureOverviewAdapter3.ProductsViewHolder productsViewHolder, BrochureOverviewAdapter3 brochureOverviewAdapter3, int action) {
        this.action = action;
        this.holder = productsViewHolder;
        this.adapter = brochureOverviewAdapter3;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 0, 1 or 2 lands in the default branch, which does the same as case
        // 1. For example, an action of 7 opens the brochure menu.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter3.ProductsViewHolder productsViewHolder = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter3 = this.adapter;
                // checkNotNullParameter throws NullPointerException when the holder or adapter is
                // null, so a listener built with a null reference fails on its first click, not
                // when it is built.
                Intrinsics.checkNotNullParameter(productsViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter3, "this$1");
                BrochureOverview brochureOverview = productsViewHolder.brochureOverview;
                // Null means nothing is bound to the holder yet, and the click is dropped without
                // calling any callback.
                if (brochureOverview != null) {
                    brochureOverviewAdapter3.onBrochureClick.invoke(brochureOverview);
                    return;
                }
                return;
            case 1:
                BrochureOverviewAdapter3.ProductsViewHolder productsViewHolder2 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter32 = this.adapter;
                Intrinsics.checkNotNullParameter(productsViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter32, "this$1");
                BrochureOverview brochureOverview2 = productsViewHolder2.brochureOverview;
                if (brochureOverview2 != null) {
                    brochureOverviewAdapter32.onBrochureMenuClick.invoke(brochureOverview2);
                    return;
                }
                return;
            case 2:
                BrochureOverviewAdapter3.ProductsViewHolder productsViewHolder3 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter33 = this.adapter;
                Intrinsics.checkNotNullParameter(productsViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter33, "this$1");
                BrochureOverview brochureOverview3 = productsViewHolder3.brochureOverview;
                if (brochureOverview3 != null) {
                    // The company callback takes the result of toCompanyInfo(), not the overview
                    // itself.
                    brochureOverviewAdapter33.onCompanyClick.invoke(brochureOverview3.toCompanyInfo());
                    return;
                }
                return;
            default:
                BrochureOverviewAdapter3.ProductsViewHolder productsViewHolder4 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter34 = this.adapter;
                Intrinsics.checkNotNullParameter(productsViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter34, "this$1");
                BrochureOverview brochureOverview4 = productsViewHolder4.brochureOverview;
                if (brochureOverview4 != null) {
                    brochureOverviewAdapter34.onBrochureMenuClick.invoke(brochureOverview4);
                    return;
                }
                return;
        }
    }
}
