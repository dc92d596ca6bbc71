/*
 * Supplies the host activity's default ViewModelProvider factory for the lazily created
 * BrochureOverviewViewModel in BrochureOverviewOptionsDialog.
 */
package app.brochure.overview;

public final class OverviewFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public OverviewFactoryProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
