/*
 * A no-argument callback that sets the fragment's company-banner loading flag to false;
 * CompanyLogoLoader hands it to the logo image load.
 */
package app.search3;

public final class HideFilterAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;

    public HideFilterAction(final BrandSearchResultsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        fragment.setCompanyBannerLoading(false);
        return kotlin.Unit.INSTANCE;
    }
}
