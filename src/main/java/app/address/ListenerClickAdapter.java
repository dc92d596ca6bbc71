/*
 * Click listener shared by the address views; it runs a stored Kotlin callback when its view is
 * tapped. The variants are 0 for the add button, 1 for the default button, 2 for delete and 3 for
 * the address card. Each path checks that the callback is non-null and then invokes it.
 */
package app.address;

import android.view.View;

import com.sydara.sydara.v2.ui.main.account.details.address.views.AddAddressButtonView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Forwards a click to the listener; the variant tells which view registered it.
public final class ListenerClickAdapter implements View.OnClickListener {
    public final Function0 listener;
    public final int variant;

    public ListenerClickAdapter(Function0 listener, int variant) {
        this.variant = variant;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 has no block of its own and falls out of the switch to the code below; any
        // other unlisted variant takes the default branch.
        switch (variant) {
            default: {
                Function0 callback = this.listener;
                int defaultStyle = AddressView.DEFAULT_STYLE;
                // A null callback throws here at click time, not when the adapter is constructed.
                Intrinsics.checkNotNullParameter(callback, "$listener");
                callback.invoke();
                return;
            }
            case 3: {
                Function0 callback = this.listener;
                int defaultStyle = AddressView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(callback, "$listener");
                callback.invoke();
                return;
            }
            case 2: {
                Function0 callback = this.listener;
                int defaultStyle = AddressView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(callback, "$listener");
                callback.invoke();
                return;
            }
            case 1: {
                Function0 callback = this.listener;
                int defaultStyle = AddressView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(callback, "$listener");
                callback.invoke();
                return;
            }
            case 0: 
        }
        Function0 callback = this.listener;
        int initialValue = AddAddressButtonView.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(callback, "$listener");
        callback.invoke();
    }
}
