package app.ui.account;

import app.common.Either;

/**
 * Posts the outcome of the request of a confirmation code for a new e-mail address (ChangeEmailDialog,
 * observer 1) into verifyEmailResult; it arrives on the io scheduler, hence
 * postValue.
 */
public final class ResetEmailResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public ResetEmailResultHandler(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        this.viewModel.verifyEmailResult.postValue((Either) o);
        return kotlin.Unit.INSTANCE;
    }
}
