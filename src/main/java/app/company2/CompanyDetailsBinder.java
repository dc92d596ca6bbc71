/*
 * Fills the company header and is the callback that CompanyLogoLoader passes to loadImage. It
 * shows the tag view and writes the name, post count and like count into their text views. It then
 * calls bindCompany and clears the banner's loading state, returning Unit.
 */
package app.company2;

import android.view.View;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;

public final class CompanyDetailsBinder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Company $company;

    public final CompanyDetailsFragment $fragment;

    public CompanyDetailsBinder(CompanyDetailsFragment companyDetailsFragment, Company company) {
        super(0);
        this.$fragment = companyDetailsFragment;
        this.$company = company;
    }

    @Override
    public Object invoke() {
        View rootView = this.$fragment.getView();
        View view = null;
        View findViewById = rootView == null ? null : rootView.findViewById(R.id.tv_company_tag);
        tf.b_2.g(findViewById, "tv_company_tag");
        // 0 is View.VISIBLE. The tag's text is written by CompanyDetailsObserver from the user's
        // location.
        findViewById.setVisibility(0);
        View rootView2 = this.$fragment.getView();
        ((TextView) (rootView2 == null ? null : rootView2.findViewById(R.id.tv_company_name))).setText(this.$company.getName());
        View rootView3 = this.$fragment.getView();
        View findViewById3 = rootView3 == null ? null : rootView3.findViewById(R.id.tv_company_post_count);
        tf.b_2.g(findViewById3, "tv_company_post_count");
        // Counts are turned into strings before formatting: a post count of 12 goes into the
        // resource as "12".
        this.$fragment.setFormattedText((TextView) findViewById3, R.string.company_details_posts_count, String.valueOf(this.$company.getPostCount()));
        View rootView4 = this.$fragment.getView();
        if (rootView4 != null) {
            view = rootView4.findViewById(R.id.tv_company_like_count);
        }
        tf.b_2.g(view, "tv_company_like_count");
        this.$fragment.setFormattedText((TextView) view, R.string.company_details_like_count, String.valueOf(this.$company.getTotalLikedCount()));
        this.$fragment.bindCompany(this.$company);
        // Clears the banner loading flag, such as the one set by the last branch of
        // CompanyClickListener.
        this.$fragment.setBannerLoading(false);
        return kotlin.Unit.INSTANCE;
    }
}
