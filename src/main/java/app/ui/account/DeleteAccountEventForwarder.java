/*
 * A Kotlin Function1 that casts its argument to Either, checks it with tf.b_2.h, hands it to the
 * view model's verifyResult through j and returns Unit. An argument that is not an Either throws
 * ClassCastException.
 */
package app.ui.account;

import app.common.Either;

public final class DeleteAccountEventForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public DeleteAccountEventForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Either either = (Either) obj;
        tf.b_2.h(either, "it");
        this.viewModel.verifyResult.j(either);
        return kotlin.Unit.INSTANCE;
    }
}
