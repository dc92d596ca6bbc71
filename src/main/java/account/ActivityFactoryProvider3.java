/*
 * Returns the host activity's default ViewModel factory when the EventViewModel lazy first
 * resolves. requireActivity throws if the fragment is detached.
 */
package account;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactoryProvider3 extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityFactoryProvider3(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
