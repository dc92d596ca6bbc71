package app.ui.account;

import app.common.Either;

/**
 * Posts the outcome of the register dialog's "next" step (the confirmation-code request and the
 * step chained after it) into registerEvents, which RegistrationObserver kind 0 shows. It arrives
 * on the io scheduler, hence postValue.
 */
public final class ConfirmationCodeResultForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public ConfirmationCodeResultForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        this.viewModel.registerEvents.postValue((Either) o);
        return kotlin.Unit.INSTANCE;
    }
}
