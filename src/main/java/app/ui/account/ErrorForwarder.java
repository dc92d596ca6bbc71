package app.ui.account;

import app.common.Either;

/**
 * Single-argument callback that casts its argument to Either, sets it on the account view model's
 * errorResult and returns Unit. A non-Either argument fails the cast.
 */
public final class ErrorForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public ErrorForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        this.viewModel.errorResult.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
