package app.ui.account;

import app.common.Either;

/**
 * Forwards each Either unchanged into the view model's changeNameResult, Left and Right alike.
 */
public final class ResetPasswordStateEventForwarder extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;

    public ResetPasswordStateEventForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object obj) {
        Either either = (Either) obj;
        tf.b_2.h(either, "it");
        this.viewModel.changeNameResult.j(either);
        return kk.l_2.a;
    }
}
