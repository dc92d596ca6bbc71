package app.ui.account;

import app.common.Either;

/**
 * Forwards each Either unchanged into the view model's changePasswordResult, Left and Right alike.
 */
public final class ResetPasswordStateEventForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public ResetPasswordStateEventForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Either either = (Either) obj;
        tf.b_2.h(either, "it");
        this.viewModel.changePasswordResult.j(either);
        return kotlin.Unit.INSTANCE;
    }
}
