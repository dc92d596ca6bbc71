/*
 * Loads the company logo into its image view and binds the header texts through a
 * CompanyDetailsBinder passed to loadImage as a callback. If the fragment has no view, or the view
 * has no logo image, loadImage is not called and no binder is handed over.
 */
package app.company2;

import android.view.View;
import android.widget.ImageView;

import app.common.ViewExtensionsKt;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;

public final class CompanyLogoLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CompanyDetailsFragment $fragment;

    public final Company $company;

    public CompanyLogoLoader(CompanyDetailsFragment companyDetailsFragment, Company company) {
        super(0);
        this.$fragment = companyDetailsFragment;
        this.$company = company;
    }

    @Override
    public Object invoke() {
        View rootView = this.$fragment.getView();
        ImageView findViewById = rootView == null ? null : (ImageView) rootView.findViewById(R.id.iv_company_logo);
        if (findViewById != null) {
            ViewExtensionsKt.loadImage(findViewById, this.$company.getCompanyLogoUrl(), true, false, false, new CompanyDetailsBinder(this.$fragment, this.$company), 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
