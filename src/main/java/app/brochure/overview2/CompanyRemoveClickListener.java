/*
 * Handles the click that removes one company from BrochureOverviewAdapter4's companies list, for
 * example after unfollowing. The listener is built with the company, its index in that list, and
 * the adapter position of its row. The click first finds where the company sits now and corrects
 * the row position by the same shift. It then reports the company through onCompanyFollowClick,
 * removes it, and tells the RecyclerView which rows changed.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.company.Company;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyRemoveClickListener implements View.OnClickListener {

    public final BrochureOverviewAdapter4 adapter;

    public final Company company;

    // Index of the company in the adapter's list.
    public final int listIndex;

    // Adapter position of the removed row.
    public final int adapterPosition;

    /**
     * i2 is stored as listIndex and i3 as adapterPosition. Both are snapshots taken when the
     * listener was made.
     */
    public CompanyRemoveClickListener(BrochureOverviewAdapter4 brochureOverviewAdapter4, Company company, int i2, int i3) {
        this.adapter = brochureOverviewAdapter4;
        this.company = company;
        this.listIndex = i2;
        this.adapterPosition = i3;
    }

    @Override
    public final void onClick(View view) {
        BrochureOverviewAdapter4 brochureOverviewAdapter4 = this.adapter;
        Company company = this.company;
        Intrinsics.checkNotNullParameter(brochureOverviewAdapter4, "this$0");
        // Throws NullPointerException if the adapter or company is null.
        Intrinsics.checkNotNullParameter(company, "$item");
        // Look up the company's current index, since earlier removals may have shifted it.
        int i2 = brochureOverviewAdapter4.companies.indexOf(company);
        // A negative index means the company is no longer in the list, for example after a
        // repeated click, and then no callback or notification is sent.
        if (i2 < 0) {
            return;
        }
        // Shifts the saved row position by how far the company moved in the list. For example,
        // adapterPosition 5 with listIndex 2 and a current index of 1 gives 5 + (1 - 2) = 4.
        int i3 = this.adapterPosition + (i2 - this.listIndex);
        // The callback runs before the removal, so it still sees the company in the list.
        brochureOverviewAdapter4.onCompanyFollowClick.invoke(company);
        brochureOverviewAdapter4.companies.remove(i2);
        brochureOverviewAdapter4.notifyItemRemoved(i3);
        // Count starts from the differ's item count plus one, then adds the companies remaining.
        // For example, 3 differ items and 4 companies left give 3 + 1 + 4 = 8 rows from i3.
        int itemCount = brochureOverviewAdapter4.differ.getItemCount() + 1;
        brochureOverviewAdapter4.notifyItemRangeChanged(i3, itemCount + brochureOverviewAdapter4.companies.size());
    }
}
