/*
 * Single-argument callback that stores each Either it receives in the account view model's
 * voidResult. That field is a TrackedLiveData whose success side is Unit, so it carries only
 * success or an AccountError failure, with no data.
 */
package app.ui.account;

import com.sydara.sydara.v2.api.account.AccountError;

import app.common.Either;
import app.common.Failure;
import app.shoppinglist2.TrackedLiveData;

public final class ResultForwarder2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public ResultForwarder2(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        TrackedLiveData<Either<kotlin.Unit, Failure<AccountError>>> trackedLiveData = this.viewModel.voidResult;
        trackedLiveData.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
