/*
 * Kotlin one-argument callback that checks the selected Company is non-null and asks the
 * fragment's main view model to open it, returning Unit.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanySelectCallback extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    public CompanySelectCallback(BrochureOverviewFragment brochureOverviewFragment) {
        super(1);
        this.fragment = brochureOverviewFragment;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        Company company = (Company) obj;
        // Throws with the name "it" on a null company, so openCompany never gets null from this
        // callback.
        Intrinsics.checkNotNullParameter(company, "it");
        this.fragment.getMainViewModel().openCompany(company);
        return Unit.INSTANCE;
    }
}
