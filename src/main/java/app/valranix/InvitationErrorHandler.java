/*
 * Error callback for the invitation load: whatever the Throwable, it ends the flow through finish
 * on the view model, which clears the pending link and fires finishedEvent.
 */
package app.valranix;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvitationErrorHandler extends Lambda implements Function1 {
    public final ValraNixViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Throwable) o, "it");
        this.viewModel.finish();
        return Unit.INSTANCE;
    }

    public InvitationErrorHandler(ValraNixViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
