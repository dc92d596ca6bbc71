/*
 * Turns the fragment result Bundle from the guest-name dialog into a result value for a callback.
 * The boolean "change_guest_name_result" chooses a success boxed around Unit or a failure boxed
 * around an IllegalStateException.
 */
package app.sharing.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuestNameResultListener implements FragmentResultListener {

    public final Function1 onResult;

    public GuestNameResultListener(Function1 onResult) {
        this.onResult = onResult;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        Object result;
        Function1 callback = this.onResult;
        Intrinsics.checkNotNullParameter(callback, "$onResult");
        // requestKey is checked for null but not otherwise read, so every key delivered to this
        // listener is handled the same way.
        Intrinsics.checkNotNullParameter(requestKey, "$noName_0");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing key reads as false, so a bundle without the flag counts as failure.
        if (bundle.getBoolean("change_guest_name_result", false)) {
            result = app.common.ResultBoxes.boxSuccess(Unit.INSTANCE);
        } else {
            result = app.common.ResultBoxes.boxFailure(new IllegalStateException("Guest name wasn't set"));
        }
        callback.invoke(result);
    }
}
