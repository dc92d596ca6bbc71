package app.main;

/**
 * Supplies the factory from the fragment's r0() result, used when the shared view model is
 * resolved.
 */
public final class ViewModelFactoryProvider extends vk.i_2 implements uk.a_2 {
    public final androidx.fragment.app.n_2 fragment;

    public ViewModelFactoryProvider(androidx.fragment.app.n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return this.fragment.r0().m();
    }
}
