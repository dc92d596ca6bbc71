/*
 * Handles taps on a brochure row by reading the holder's bound brochure when the click happens, so
 * a recycled holder reports whatever it shows now. Both branches pass that brochure to the owning
 * adapter's onBrochureClick, and a holder with no brochure yet ignores the tap.
 */
package app.brochure.list;

import android.view.View;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

public final class BrochureClickListener implements View.OnClickListener {
    public final int action;
    public final BrochureAdapter.BrochureViewHolder holder;

    public BrochureClickListener(BrochureAdapter.BrochureViewHolder brochureViewHolder, int i) {
        this.action = i;
        this.holder = brochureViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the brochure card, any other action the open button; both open the brochure
        switch (this.action) {
            case 0:
                {
                    BrochureAdapter.BrochureViewHolder holder = this.holder;
                    BrochureOverview brochureOverview = holder.brochure;
                    // The brochure stays null until onBindViewHolder first runs for this holder.
                    if (brochureOverview != null) {
                        holder.getAdapter().onBrochureClick.invoke(brochureOverview);
                    }
                    return;
                }
            default:
                {
                    BrochureAdapter.BrochureViewHolder holder = this.holder;
                    BrochureOverview brochureOverview = holder.brochure;
                    if (brochureOverview != null) {
                        holder.getAdapter().onBrochureClick.invoke(brochureOverview);
                    }
                    return;
                }
        }
    }
}
