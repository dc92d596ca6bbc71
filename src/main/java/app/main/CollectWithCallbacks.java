/*
 * No-argument function object that passes its Completable to fk.a_2.d along with a
 * ClearLoadingOnError and a FinishLoadingAction bound to the same view model, and returns that
 * call's result.
 */
package app.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollectWithCallbacks extends Lambda implements Function0 {
    public final io.reactivex.Completable flow;

    public final MainViewModel viewModel;

    public CollectWithCallbacks(io.reactivex.Completable flow, MainViewModel viewModel) {
        super(0);
        this.flow = flow;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        return fk.a_2.d(
            this.flow,
            new ClearLoadingOnError(viewModel),
            new FinishLoadingAction(viewModel)
        );
    }
}
