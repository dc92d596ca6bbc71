/*
 * Dispatches clicks in a BrochureOverviewAdapter3.DiscoverViewHolder row to the adapter, according
 * to the action code. Action 0 opens the brochure through brochureOverviewViewModel with the
 * holder's preview image. Action 1 calls onBrochureClick. Actions 2 and 3 both send company info
 * to onCompanyClick, and any other code calls onBrochureMenuClick. The bound overview is read from
 * the holder on each click, so the listener follows whatever item the holder displays. A null
 * overview turns the click into a no-op.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.brochure.overview.BrochureOverviewViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Holder providing the bound brochureOverview and the preview image.
     */
    public final BrochureOverviewAdapter3.DiscoverViewHolder holder;

    /**
     * Adapter providing brochureOverviewViewModel and the callback fields.
     */
    public final BrochureOverviewAdapter3 adapter;

    public DiscoverClickListener(BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder, BrochureOverviewAdapter3 brochureOverviewAdapter3, int action) {
        this.action = action;
        this.holder = discoverViewHolder;
        this.adapter = brochureOverviewAdapter3;
    }

    @Override
    public final void onClick(View view) {
        // Any code not listed, for example 4, reaches the default branch and opens the brochure
        // menu.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter3 = this.adapter;
                // Throws NullPointerException on a null holder or adapter before reading any
                // field.
                Intrinsics.checkNotNullParameter(discoverViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter3, "this$1");
                BrochureOverview brochureOverview = discoverViewHolder.brochureOverview;
                // When no overview is bound, nothing is opened.
                if (brochureOverview != null) {
                    // Uses the static openBrochure$default helper with false and 4, the same call
                    // the big-tile listener makes.
                    BrochureOverviewViewModel.openBrochure$default(brochureOverviewAdapter3.brochureOverviewViewModel, brochureOverview, discoverViewHolder.getPreviewImage(), false, 4);
                    return;
                }
                return;
            case 1:
                BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder2 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter32 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter32, "this$1");
                BrochureOverview brochureOverview2 = discoverViewHolder2.brochureOverview;
                if (brochureOverview2 != null) {
                    brochureOverviewAdapter32.onBrochureClick.invoke(brochureOverview2);
                    return;
                }
                return;
            case 2:
                BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder3 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter33 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter33, "this$1");
                BrochureOverview brochureOverview3 = discoverViewHolder3.brochureOverview;
                if (brochureOverview3 != null) {
                    // Cases 2 and 3 are identical, so either code leads to the company screen
                    // through toCompanyInfo().
                    brochureOverviewAdapter33.onCompanyClick.invoke(brochureOverview3.toCompanyInfo());
                    return;
                }
                return;
            case 3:
                BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder4 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter34 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter34, "this$1");
                BrochureOverview brochureOverview4 = discoverViewHolder4.brochureOverview;
                if (brochureOverview4 != null) {
                    brochureOverviewAdapter34.onCompanyClick.invoke(brochureOverview4.toCompanyInfo());
                    return;
                }
                return;
            default:
                BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder5 = this.holder;
                BrochureOverviewAdapter3 brochureOverviewAdapter35 = this.adapter;
                Intrinsics.checkNotNullParameter(discoverViewHolder5, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter35, "this$1");
                BrochureOverview brochureOverview5 = discoverViewHolder5.brochureOverview;
                if (brochureOverview5 != null) {
                    brochureOverviewAdapter35.onBrochureMenuClick.invoke(brochureOverview5);
                    return;
                }
                return;
        }
    }
}
