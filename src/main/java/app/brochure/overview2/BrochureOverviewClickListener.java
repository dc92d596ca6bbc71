/*
 * Handles clicks inside a BrochureOverviewAdapter2.BrochureViewHolder row and turns each one into
 * a call on the adapter, with the action code picking the target. Action 0 asks the adapter's
 * overview view model to open the brochure, and also passes the holder's preview view and the
 * adapter's openFlag. Action 1 sends the publisher id to onPublisherClick. Action 2 sends company
 * info to onCompanyClick. Actions 3 and 4 both go to onBrochureClick, and every other code goes to
 * onBrochureMenuClick. The overview is read from the holder when the click happens, and a null
 * overview makes the click a no-op.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureOverviewClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Holder whose overview field and preview view are read when the click happens.
     */
    public final BrochureOverviewAdapter2.BrochureViewHolder holder;

    /**
     * Adapter that supplies the view model, openFlag and callbacks used by the branches.
     */
    public final BrochureOverviewAdapter2 adapter;

    public BrochureOverviewClickListener(BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder, BrochureOverviewAdapter2 brochureOverviewAdapter2, int action) {
        this.action = action;
        this.holder = brochureViewHolder;
        this.adapter = brochureOverviewAdapter2;
    }

    @Override
    public final void onClick(View view) {
        // Codes above 4 fall into the default branch, so they open the brochure menu.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder = this.holder;
                BrochureOverviewAdapter2 brochureOverviewAdapter2 = this.adapter;
                // Throws NullPointerException if either reference is null, before any callback
                // runs.
                Intrinsics.checkNotNullParameter(brochureViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter2, "this$1");
                BrochureOverview brochureOverview = brochureViewHolder.overview;
                // No overview bound means there is nothing to act on, so the click returns
                // quietly.
                if (brochureOverview != null) {
                    // Opens through the view model instead of a plain callback, so the view model
                    // gets the preview view as well as the overview. openFlag is read from the
                    // adapter at click time, so a later change to it affects clicks on listeners
                    // that already exist.
                    brochureOverviewAdapter2.getOverviewViewModel().openBrochure(brochureOverview, brochureViewHolder.getPreviewView(), brochureOverviewAdapter2.openFlag);
                    return;
                }
                return;
            case 1:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder2 = this.holder;
                BrochureOverviewAdapter2 brochureOverviewAdapter22 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter22, "this$1");
                BrochureOverview brochureOverview2 = brochureViewHolder2.overview;
                if (brochureOverview2 != null) {
                    // Only the publisher id is passed on, not the whole overview.
                    brochureOverviewAdapter22.onPublisherClick.invoke(brochureOverview2.getPublisherId());
                    return;
                }
                return;
            case 2:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder3 = this.holder;
                BrochureOverviewAdapter2 brochureOverviewAdapter23 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter23, "this$1");
                BrochureOverview brochureOverview3 = brochureViewHolder3.overview;
                if (brochureOverview3 != null) {
                    // Converts the overview with toCompanyInfo() before handing it to the company
                    // callback.
                    brochureOverviewAdapter23.onCompanyClick.invoke(brochureOverview3.toCompanyInfo());
                    return;
                }
                return;
            case 3:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder4 = this.holder;
                BrochureOverviewAdapter2 brochureOverviewAdapter24 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureViewHolder4, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter24, "this$1");
                BrochureOverview brochureOverview4 = brochureViewHolder4.overview;
                if (brochureOverview4 != null) {
                    // Cases 3 and 4 make the same call, so two views can share the brochure-click
                    // behaviour under different codes.
                    brochureOverviewAdapter24.onBrochureClick.invoke(brochureOverview4);
                    return;
                }
                return;
            case 4:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder5 = this.holder;
                BrochureOverviewAdapter2 brochureOverviewAdapter25 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureViewHolder5, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter25, "this$1");
                BrochureOverview brochureOverview5 = brochureViewHolder5.overview;
                if (brochureOverview5 != null) {
                    brochureOverviewAdapter25.onBrochureClick.invoke(brochureOverview5);
                    return;
                }
                return;
            default:
                BrochureOverviewAdapter2.BrochureViewHolder brochureViewHolder6 = this.holder;
                BrochureOverviewAdapter2 brochureOverviewAdapter26 = this.adapter;
                Intrinsics.checkNotNullParameter(brochureViewHolder6, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter26, "this$1");
                BrochureOverview brochureOverview6 = brochureViewHolder6.overview;
                if (brochureOverview6 != null) {
                    // Default branch, reached for action 5 or any other code not listed above.
                    brochureOverviewAdapter26.onBrochureMenuClick.invoke(brochureOverview6);
                    return;
                }
                return;
        }
    }
}
