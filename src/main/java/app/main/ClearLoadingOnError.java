/*
 * Kotlin one-argument function object that, given a Throwable, posts false to the view model's
 * inProgress live data and returns Unit.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLoadingOnError extends Lambda implements Function1 {
    public final MainViewModel viewModel;

    public ClearLoadingOnError(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1) {
        // The cast runs first, so a non-Throwable argument throws ClassCastException, and a null
        // one is rejected by the check.
        Intrinsics.checkNotNullParameter((Throwable) p1, "it");

        viewModel.inProgress.postValue(Boolean.FALSE);

        return Unit.INSTANCE;
    }
}
