/*
 * Single-argument callback that casts its argument to Either and writes it into the held view
 * model's authResultState, returning Kotlin's Unit as the result.
 */
package app.ui.account;

import app.common.Either;

public final class AccountResultForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public AccountResultForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        this.viewModel.authResultState.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
