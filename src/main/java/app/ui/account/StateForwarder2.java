/*
 * Single-argument callback that stores each Either in the account view model's sendEmailResult,
 * which ForgotPasswordObserver's send-email kind watches, and returns Unit.
 */
package app.ui.account;

import app.common.Either;

public final class StateForwarder2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public StateForwarder2(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        this.viewModel.sendEmailResult.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
