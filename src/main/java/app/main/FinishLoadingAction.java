/*
 * No-argument function object that marks the view model as in progress, then asks it to refresh
 * with false.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishLoadingAction extends Lambda implements Function0 {

    public final MainViewModel viewModel;

    public FinishLoadingAction(MainViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {

        // postValue hands the value to the main thread later, so observers may see true only after
        // refresh(false) has begun.
        viewModel.inProgress.postValue(Boolean.TRUE);
        viewModel.refresh(false);

        return Unit.INSTANCE;
    }
}
