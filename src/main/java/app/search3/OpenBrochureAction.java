/*
 * Takes a company id and asks for that company to be opened on its brochures tab, by posting an
 * OpenCompanyEvent.
 */
package app.search3;

import app.company2.CompanyTab;

import app.main.OpenCompanyEvent;

public final class OpenBrochureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Long, kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;

    public OpenBrochureAction(final BrandSearchResultsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(final Long companyId) {
        // postValue hands the event to the main thread, so this callback may be invoked from any
        // thread.
        fragment.getUserViewModel().companySelectEvents
                .postValue(new OpenCompanyEvent(companyId,
                        CompanyTab.BROCHURES,
                        true));
        return kotlin.Unit.INSTANCE;
    }
}
