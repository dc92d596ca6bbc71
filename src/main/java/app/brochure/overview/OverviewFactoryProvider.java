package app.brochure.overview;

/**
 * Supplies the view model factory taken from the fragment's r0() result.
 */
public final class OverviewFactoryProvider extends vk.i_2 implements uk.a_2 {

    public final androidx.fragment.app.n_2 fragment;

    public OverviewFactoryProvider(androidx.fragment.app.n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object a() {
        Object factory = fragment.r0().m();
        return factory;
    }
}
