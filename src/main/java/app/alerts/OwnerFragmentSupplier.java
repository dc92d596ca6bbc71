package app.alerts;

import androidx.fragment.app.Fragment;

import uk.Function0;

import app.util.Lambda;

/**
 * Returns the fragment itself as the owner whose store chatListViewModel uses.
 */
public final class OwnerFragmentSupplier extends Lambda implements Function0<Fragment> {
    public final Fragment owner;

    public OwnerFragmentSupplier(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.owner;
    }
}
