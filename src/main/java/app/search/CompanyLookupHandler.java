/*
 * Opens the store dialog for a search result. It scans the fragment's company list for the company
 * whose id equals the result's company id, then shows the dialog with the result's item id and
 * that company's name and logo URL.
 */
package app.search;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.search.searchresult.SearchResult;

import company.brochure.StoreDialogFragment;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyLookupHandler extends Lambda implements Function1 {
    public final SearchFragment fragment;

    public CompanyLookupHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        SearchResult result = (SearchResult) object;
        Intrinsics.checkNotNullParameter(result, "searchResult");

        // This is a linear scan, and the first matching company ends it, so with duplicate ids the
        // earliest entry wins.
        Iterator<Company> iterator = this.fragment.allCompanies.iterator();
        Object match = null;
        while (true) {
            boolean found = true;
            // Running out of companies leaves match null.
            if (!iterator.hasNext()) {
                match = null;
                break;
            }

            match = iterator.next();
            if (((Company) match).getId().longValue() != result.getCompanyId()) {
                found = false;
                continue;
            }
            if (found) break;
        }

        Company company = (Company) match;
        // When no company matches, the dialog is still shown, with null for both the name and the
        // logo URL.
        StoreDialogFragment.showForLogo(result.getItemId(), company == null ? null : company.getName(), company != null ? company.getCompanyLogoUrl() : null, this.fragment.getParentFragmentManager());
        return Unit.INSTANCE;
    }

}
