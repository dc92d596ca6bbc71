/*
 * A one-argument Kotlin function that takes a Unit event and asks the view model to reload user
 * details through refresh$default. forceRefresh is left at false, so the company repository is not
 * refreshed.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnRetryRequested extends Lambda implements Function1 {
    public final AccountViewModel viewModel;

    public OnRetryRequested(AccountViewModel accountViewModel) {
        super(1);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((Unit) object, "it");
        AccountViewModel.refresh$default(this.viewModel, false, 1);
        return Unit.INSTANCE;
    }
}
