/*
 * Single-argument callback that stores each Either it receives in the view model's
 * authResultState, the same field AccountResultForwarder writes to. Here the field is read through
 * its declared type, either an AuthResult or a Failure of AccountError, before the value is set
 * and Unit returned.
 */
package app.ui.account;

import com.sydara.sydara.v2.api.account.AccountError;
import com.sydara.sydara.v2.api.model.user.AuthResult;

import app.common.Either;
import app.common.Failure;
import app.shoppinglist2.ObservableState;

public final class AuthResultForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public AuthResultForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        ObservableState<Either<AuthResult, Failure<AccountError>>> observableState = this.viewModel.authResultState;
        observableState.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
