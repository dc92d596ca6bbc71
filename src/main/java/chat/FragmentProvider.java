/*
 * Zero-argument function object that returns the fragment it was built with. ChatListFragment
 * wraps it in ViewModelStoreProvider so the view model store is read from that fragment.
 */
package chat;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
