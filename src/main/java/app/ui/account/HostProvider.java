/*
 * Zero-argument function returning the fragment it was built with; ChangeEmailDialog wraps it in
 * the store producer of its view model.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HostProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }

    public HostProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
