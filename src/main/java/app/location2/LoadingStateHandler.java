/*
 * Forwards each Boolean from the device location lookup into the dialog's auto-locate loading
 * state. ActionClickListener creates it with its own fragment when locating starts.
 */
package app.location2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LoadingStateHandler extends Lambda implements Function1 {
    public final LocationDialogFragment fragment;

    public LoadingStateHandler(LocationDialogFragment locationDialogFragment) {
        super(1);
        this.fragment = locationDialogFragment;
    }

    @Override
    public Object invoke(Object obj) {
        // Unboxing throws on null, so the caller must pass true or false.
        boolean booleanValue = (Boolean) obj;
        LocationDialogFragment locationDialogFragment = this.fragment;
        LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
        locationDialogFragment.setAutoLocateLoading(booleanValue);
        return Unit.INSTANCE;
    }
}
