package accountsettings;

import app.common.Either;
import app.ui.account.AccountSettingsViewModel;

/**
 * Hands the outcome of a phone number change (ChangePhoneDialog's confirm button, through
 * chat.ClickDispatcher) to changePhoneResult, which the dialog observes. The request finishes on
 * the io scheduler, hence postValue.
 */
public final class PhoneStateForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;

    public PhoneStateForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        this.viewModel.changePhoneResult.postValue((Either) o);
        return kotlin.Unit.INSTANCE;
    }
}
