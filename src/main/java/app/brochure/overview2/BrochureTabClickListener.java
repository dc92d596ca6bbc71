/*
 * Dispatches clicks in a BrochureOverviewAdapter3.DiscoverBigViewHolder tile to the adapter, with
 * the action code choosing the target. Action 0 opens the brochure through the adapter's
 * brochureOverviewViewModel and passes the holder's preview image. Actions 1 and 2 both send the
 * overview's company info to onCompanyClick. Action 3 calls onBrochureClick, and any other code
 * calls onBrochureMenuClick. Every branch reads the holder's current brochureOverview and does
 * nothing when it is null.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.brochure.overview.BrochureOverviewViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureTabClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Holder read for both its bound overview and its preview image at click time.
     */
    public final BrochureOverviewAdapter3.DiscoverBigViewHolder holder;

    /**
     * Adapter providing the view model and the callbacks.
     */
    public final BrochureOverviewAdapter3 adapter;

    public BrochureTabClickListener(BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder, BrochureOverviewAdapter3 brochureOverviewAdapter3, int action) {
        this.action = action;
        this.holder = discoverBigViewHolder;
        this.adapter = brochureOverviewAdapter3;
    }

    @Override
    public final void onClick(View view) {
        // Codes 4 and above, and negative codes, reach the default branch and open the brochure
        // menu.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter3 = this.adapter;
                // Both checks throw NullPointerException on a null reference before any work is
                // done.
                Intrinsics.checkNotNullParameter(discoverBigViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter3, "this$1");
                BrochureOverview brochureOverview = discoverBigViewHolder.brochureOverview;
                // A holder with no bound overview ignores the click.
                if (brochureOverview != null) {
                    // Goes through the static openBrochure$default helper with false and 4 as the
                    // trailing arguments, unlike the adapter-level openFlag used by
                    // BrochureOverviewClickListener.
                    BrochureOverviewViewModel.openBrochure$default(brochureOverviewAdapter3.brochureOverviewViewModel, brochureOverview, discoverBigViewHolder.getPreviewImage(), false, 4);
                    return;
                }
                return;
            case 1:
                BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder2 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter32 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverBigViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter32, "this$1");
                BrochureOverview brochureOverview2 = discoverBigViewHolder2.brochureOverview;
                if (brochureOverview2 != null) {
                    // Actions 1 and 2 behave the same, so two views in the tile can both lead to
                    // the company.
                    brochureOverviewAdapter32.onCompanyClick.invoke(brochureOverview2.toCompanyInfo());
                    return;
                }
                return;
            case 2:
                BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder3 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter33 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverBigViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter33, "this$1");
                BrochureOverview brochureOverview3 = discoverBigViewHolder3.brochureOverview;
                if (brochureOverview3 != null) {
                    brochureOverviewAdapter33.onCompanyClick.invoke(brochureOverview3.toCompanyInfo());
                    return;
                }
                return;
            case 3:
                BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder4 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter34 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverBigViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter34, "this$1");
                BrochureOverview brochureOverview4 = discoverBigViewHolder4.brochureOverview;
                if (brochureOverview4 != null) {
                    // Hands the raw overview to onBrochureClick, not the company info.
                    brochureOverviewAdapter34.onBrochureClick.invoke(brochureOverview4);
                    return;
                }
                return;
            default:
                BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder5 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter35 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverBigViewHolder5, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter35, "this$1");
                BrochureOverview brochureOverview5 = discoverBigViewHolder5.brochureOverview;
                if (brochureOverview5 != null) {
                    brochureOverviewAdapter35.onBrochureMenuClick.invoke(brochureOverview5);
                    return;
                }
                return;
        }
    }
}
