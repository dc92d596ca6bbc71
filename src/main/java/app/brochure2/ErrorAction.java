/*
 * Error callback for the brochure load that ignores the Throwable's details and only signals the
 * failure through the view model's errorState.
 */
package app.brochure2;

import app.shoppinglist2.ObservableState;

public final class ErrorAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BrochureViewModel viewModel;

    public ErrorAction(BrochureViewModel brochureViewModel) {
        super(1);
        this.viewModel = brochureViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        tf.b_2.h((Throwable) obj, "it");
        ObservableState<kotlin.Unit> errorState = this.viewModel.errorState;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The Unit value carries no data; observers of errorState react only to the fact that a
        // load failed.
        errorState.j(unit);
        return unit;
    }
}
