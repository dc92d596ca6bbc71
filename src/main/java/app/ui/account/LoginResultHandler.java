package app.ui.account;

import app.common.Either;

/**
 * Posts the outcome of a login (LoginClickListener) into loginState; a success also sets
 * successState, which closes the login dialog. It arrives on the io scheduler, hence postValue.
 */
public final class LoginResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public LoginResultHandler(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either either = (Either) o;
        this.viewModel.loginState.postValue(either);
        if (either instanceof Either.Right) {
            this.viewModel.successState.postValue(Boolean.TRUE);
            this.viewModel.loginResult.postValue(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
