/*
 * Callback that takes the Company picked on the brochure overview screen and passes it to the
 * fragment's main view model to open, then returns Unit.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrochureCompanySelectAction extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    @Override
    public Object invoke(Object o) {
        Company company = (Company) o;
        // A null argument fails here with Kotlin's null-parameter exception, so openCompany never
        // receives null.
        Intrinsics.checkNotNullParameter(company, "it");
        BrochureOverviewFragment fragment = this.fragment;
        fragment.getMainViewModel().openCompany(company);
        return Unit.INSTANCE;
    }

    public BrochureCompanySelectAction(BrochureOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
