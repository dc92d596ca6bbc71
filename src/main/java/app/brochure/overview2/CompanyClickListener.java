/*
 * Forwards clicks on a BrochureOverviewAdapter4.FollowedCompanyViewHolder to the adapter. Action 0
 * calls onCompanyMenuClick, and every other code calls onCompanyClick. Both branches pass the
 * Company bound to the holder at the moment of the click. If no company is bound, nothing happens.
 */
package app.brochure.overview2;

import android.view.View;

import com.sydara.sydara.v2.company.Company;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyClickListener implements View.OnClickListener {

    // Selects which of the click actions below this listener performs.
    public final int action;

    /**
     * Holder whose company field is read when the click happens.
     */
    public final BrochureOverviewAdapter4.FollowedCompanyViewHolder holder;

    public final BrochureOverviewAdapter4 adapter;

    public CompanyClickListener(BrochureOverviewAdapter4.FollowedCompanyViewHolder followedCompanyViewHolder, BrochureOverviewAdapter4 brochureOverviewAdapter4, int action) {
        this.action = action;
        this.holder = followedCompanyViewHolder;
        this.adapter = brochureOverviewAdapter4;
    }

    @Override
    public final void onClick(View view) {
        // Only two outcomes exist: 0 opens the company menu, and any other value, for example 1,
        // opens the company.
        switch (this.action) {
            case 0:
                BrochureOverviewAdapter4.FollowedCompanyViewHolder followedCompanyViewHolder = this.holder;
                BrochureOverviewAdapter4 brochureOverviewAdapter4 = this.adapter;
                // Throws NullPointerException when the holder or adapter is null.
                Intrinsics.checkNotNullParameter(followedCompanyViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter4, "this$1");
                Company company = followedCompanyViewHolder.company;
                // A null company means the holder is not bound, so neither callback is called.
                if (company != null) {
                    brochureOverviewAdapter4.onCompanyMenuClick.invoke(company);
                    return;
                }
                return;
            default:
                BrochureOverviewAdapter4.FollowedCompanyViewHolder followedCompanyViewHolder2 = this.holder;
                BrochureOverviewAdapter4 brochureOverviewAdapter42 = this.adapter;
                Intrinsics.checkNotNullParameter(followedCompanyViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(brochureOverviewAdapter42, "this$1");
                Company company2 = followedCompanyViewHolder2.company;
                if (company2 != null) {
                    brochureOverviewAdapter42.onCompanyClick.invoke(company2);
                    return;
                }
                return;
        }
    }
}
