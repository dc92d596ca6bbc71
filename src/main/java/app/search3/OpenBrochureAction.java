package app.search3;

import app.company2.CompanyTab;

import app.main.OpenCompanyEvent;

public final class OpenBrochureAction extends vk.i_2 implements uk.l_2<Long, kk.l_2> {

    public final SearchFragment fragment;

    public OpenBrochureAction(final SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kk.l_2 g(final Long companyId) {
        // Emits an OpenCompanyEvent for the BROCHURES tab. The companyId is passed through as
        // received.
        fragment.getUserViewModel().companySelectEvents
                .j(new OpenCompanyEvent(companyId,
                        CompanyTab.BROCHURES,
                        true));
        return kk.l_2.a;
    }
}
