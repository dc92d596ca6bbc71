/*
 * Dialog cancel listener that, for types 0, 1 and 2, runs the stored Function0 each time the
 * dialog is cancelled; any other type does nothing on cancel.
 */
package app.activity;

import android.content.DialogInterface;

import app.dialog3.BaseBottomSheetDialog;
import app.shoppinglist.ui.ShoppingListFragment2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared cancel listener. Types 0 to 2 invoke the stored callback.
 */
public final class CancelCallbackListener implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Every handled type does the same thing: it checks that the callback is non-null,
        // throwing if it is null, then invokes it once per cancel.
        switch (type) {
            case 0:
                {
                    Function0 retry = (Function0) this.target;
                    Intrinsics.checkNotNullParameter(retry, "$retry");
                    retry.invoke();
                    return;
                }
            case 1:
                {
                    Function0 onCancel = (Function0) this.target;
                    int i2 = BaseBottomSheetDialog.DEFAULT_FLAGS;
                    Intrinsics.checkNotNullParameter(onCancel, "$onCancel");
                    onCancel.invoke();
                    return;
                }
            case 2:
                {
                    Function0 onDeleteCancel = (Function0) this.target;
                    int i3 = ShoppingListFragment2.UNSET_FLAG;
                    Intrinsics.checkNotNullParameter(onDeleteCancel, "$onDeleteCancel");
                    onDeleteCancel.invoke();
                    return;
                }
        }
    }

    /**
     * Both branches store the same callback, so the type only affects onCancel; a null callback is
     * accepted here and fails only when the dialog is later cancelled.
     */
    public CancelCallbackListener(Function0 function0, int i2) {
        this.type = i2;
        if (i2 != 1) {
            this.target = function0;
            return;
        }
        this.target = function0;
    }
}
