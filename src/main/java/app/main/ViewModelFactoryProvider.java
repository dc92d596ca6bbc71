/*
 * Supplies the factory for a fragment's lazily created view model: the host activity's default
 * factory, read on the first resolve.
 */
package app.main;

public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelFactoryProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached when the lazy first resolves.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
