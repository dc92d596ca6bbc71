/*
 * Shows the store dialog for a tapped search result. The fragment's loaded companies supply the
 * company name and logo URL.
 */
package app.search3;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.search.searchresult.SearchResult;

import company.brochure.StoreDialogFragment;

public final class OpenCompanyAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SearchResult, kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;

    public OpenCompanyAction(final BrandSearchResultsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(final SearchResult searchResult) {
        Company company = null;
        // This is a linear search in which the first company with a matching id wins.
        for (final Company nextCompany : fragment.companies) {
            if (nextCompany.getId() == searchResult.getCompanyId()) {
                company = nextCompany;
                break;
            }
        }
        // If no company matched, the name and logo are passed as null and the dialog is still
        // shown.
        StoreDialogFragment.showForLogo(searchResult.getItemId(),
                company == null ? null : company.getName(),
                company == null ? null : company.getCompanyLogoUrl(),
                fragment.getParentFragmentManager());
        return kotlin.Unit.INSTANCE;
    }
}
