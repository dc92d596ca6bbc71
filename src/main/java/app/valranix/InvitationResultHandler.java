/*
 * Callback that unwraps a boxed kotlin Result and accepts the invitation through the fragment's
 * view model only when the Result is not a failure. A failure is dropped without a message, and
 * the callback returns Unit either way.
 */
package app.valranix;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InvitationResultHandler extends Lambda implements Function1 {
    public final ValraNixFragment fragment;

    @Override
    public Object invoke(Object obj) {
        Object value = app.common.ResultBoxes.unbox(obj);
        ValraNixFragment valraNixFragment = this.fragment;
        if (!(value instanceof Result.Failure)) {
            Unit unit = (Unit) value;
            int i = ValraNixFragment.DEFAULT_FLAG;
            valraNixFragment.getViewModel().acceptInvitation();
        }
        return Unit.INSTANCE;
    }

    public InvitationResultHandler(ValraNixFragment valraNixFragment) {
        super(1);
        this.fragment = valraNixFragment;
    }
}
