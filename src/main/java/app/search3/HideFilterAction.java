package app.search3;

/**
 * Passed as the logo-load callback. It ends the banner's loading state.
 */
public final class HideFilterAction extends vk.i_2 implements uk.a_2<kk.l_2> {

    public final SearchFragment fragment;

    public HideFilterAction(final SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kk.l_2 a() {
        fragment.setCompanyBannerLoading(false);
        return kk.l_2.a;
    }
}
