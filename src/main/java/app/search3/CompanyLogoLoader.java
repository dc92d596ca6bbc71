/*
 * Loads the company's logo URL into the fragment's iv_product_logo image view. A HideFilterAction
 * is passed as the last argument so that the banner loading state can be switched off. If the
 * fragment has no view, or the view has no such image view, nothing loads and no HideFilterAction
 * is created.
 */
package app.search3;

import android.view.View;
import android.widget.ImageView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;

import app.common.ViewExtensionsKt;

public final class CompanyLogoLoader extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;
    public final Company company;

    public CompanyLogoLoader(final BrandSearchResultsFragment fragment, final Company company) {
        super(0);
        this.fragment = fragment;
        this.company = company;
    }

    @Override
    public kotlin.Unit invoke() {
        final View root = fragment.getView();
        final ImageView ivProductLogo = root == null ? null : root.findViewById(R.id.iv_product_logo);
        if (ivProductLogo != null) {
            ViewExtensionsKt.loadImageInto(ivProductLogo,
                    company.getCompanyLogoUrl(),
                    true,
                    false,
                    false,
                    new HideFilterAction(fragment));
        }
        return kotlin.Unit.INSTANCE;
    }
}
