/*
 * Returns the fragment it was built with on every call. AlertsFragment wraps it in
 * OwnerViewModelStoreSupplier so the chat list ViewModel is scoped to that fragment.
 */
package app.alerts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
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
