/*
 * Turns a company id into an open-company event that targets the brochures tab, and posts it
 * through the user view model's company-select events.
 */
package app.search;

import app.company2.CompanyTab;
import app.main.OpenCompanyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenBrochureHandler extends Lambda implements Function1 {
    public final SearchFragment fragment;

    public OpenBrochureHandler(SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        // The id arrives as any Number, so both Integer and Long callers work.
        long companyId = ((Number) object).longValue();
        this.fragment.getUserViewModel().companySelectEvents.j(new OpenCompanyEvent(companyId, CompanyTab.BROCHURES, true));
        return Unit.INSTANCE;
    }
}
