package app.ui.account;

import app.common.Either;

/**
 * Posts the outcome of the change of the e-mail address with its code (ChangeEmailDialog,
 * observer 2) into verifyCodeResult; it arrives on the io scheduler, hence
 * postValue.
 */
public final class ChangeEmailResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public ChangeEmailResultHandler(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        this.viewModel.verifyCodeResult.postValue((Either) o);
        return kotlin.Unit.INSTANCE;
    }
}
