package app.brochure2;

import app.shoppinglist2.ObservableState;

public final class ErrorAction extends vk.i_2 implements uk.l_2 {
    public final BrochureViewModel viewModel;

    public ErrorAction(BrochureViewModel brochureViewModel) {
        super(1);
        this.viewModel = brochureViewModel;
    }

    @Override
    public Object g(Object obj) {
        // The throwable is dropped. errorState only receives a signal, so observers cannot tell
        // errors apart.
        tf.b_2.h((Throwable) obj, "it");
        ObservableState<kk.l_2> errorState = this.viewModel.errorState;
        kk.l_2 unit = kk.l_2.a;
        errorState.j(unit);
        return unit;
    }
}
