/*
 * Receives the two RxJava streams that CompanyDetailsViewModel subscribes to, with the stream
 * chosen by the kind given at construction: kind 0 gets user details, and any other kind gets the
 * list of followed companies. For the list, it finds the company whose id equals the view model's
 * companyId and posts it to followedCompany, or posts Unit to companyMissing when none matches.
 * For user details, it may post userChanged after comparing location names, and it always stores
 * the new details.
 */
package app.company2;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.user.UserDetails;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class CompanyDetailsDataObserver implements Consumer {
    public final CompanyDetailsViewModel viewModel;
    public final int kind;

    public CompanyDetailsDataObserver(CompanyDetailsViewModel companyDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = companyDetailsViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            CompanyDetailsViewModel companyDetailsViewModel2 = this.viewModel;
            Iterable iterable = (List) obj;
            tf.b_2.h(companyDetailsViewModel2, "this$0");
            tf.b_2.g(iterable, "followedCompanies");
            Object match = null;
            for (Object element : iterable) {
                // Linear search: the first company with the same id wins, and any later duplicates
                // are ignored.
                if (((Company) element).getId().longValue() == companyDetailsViewModel2.companyId) {
                    match = element;
                    break;
                }
            }
            Company company = (Company) match;
            if (company != null) {
                companyDetailsViewModel2.followedCompany.postValue(company);
            } else {
                // An empty list, or one without the shown company, ends here.
                companyDetailsViewModel2.companyMissing.postValue(kotlin.Unit.INSTANCE);
            }
        } else {
            CompanyDetailsViewModel companyDetailsViewModel3 = this.viewModel;
            UserDetails userDetails2 = (UserDetails) obj;
            tf.b_2.h(companyDetailsViewModel3, "this$0");
            UserDetails currentDetails = companyDetailsViewModel3.userDetails.getValue();
            // The comparison runs only when details are already stored and their id is non-zero,
            // so the first emission never posts userChanged.
            if (currentDetails != null && currentDetails.id != 0L) {
                String currentLocationName = currentDetails.lastLocation.locationName;
                String currentTrimmed = currentLocationName == null ? null : kotlin.text.StringsKt.trim(currentLocationName).toString();
                String newLocationName = userDetails2.lastLocation.locationName;
                // Both location names are trimmed before they are compared, and a null name stays
                // null.
                if (!tf.b_2.b(currentTrimmed, newLocationName != null ? kotlin.text.StringsKt.trim(newLocationName).toString() : null)) {
                    companyDetailsViewModel3.userChanged.postValue(kotlin.Unit.INSTANCE);
                }
            }
            // Stored after the comparison, so the check above reads the previous details.
            companyDetailsViewModel3.userDetails.postValue(userDetails2);
        }
    }
}
