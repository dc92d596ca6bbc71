/*
 * A zero-argument Kotlin function that calls markAllSeen on the view model's alert DAO and returns
 * Unit, so it can be passed wherever a Function0 is expected.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAlertsAction extends Lambda implements Function0 {
    public final AccountViewModel viewModel;

    public ClearAlertsAction(AccountViewModel accountViewModel) {
        super(0);
        this.viewModel = accountViewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.userAlertsRepository.getAlertDao().markAllSeen();
        return Unit.INSTANCE;
    }
}
