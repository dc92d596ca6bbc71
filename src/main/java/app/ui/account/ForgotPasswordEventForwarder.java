/*
 * A Kotlin Function1 that casts its argument to Either, checks it with tf.b_2.h, hands it to the
 * view model's loadUserDetailsResult through j and returns Unit. It works like
 * DeleteAccountEventForwarder but targets a different result.
 */
package app.ui.account;

import app.common.Either;

public final class ForgotPasswordEventForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public ForgotPasswordEventForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Either either = (Either) obj;
        tf.b_2.h(either, "it");
        this.viewModel.loadUserDetailsResult.j(either);
        return kotlin.Unit.INSTANCE;
    }
}
