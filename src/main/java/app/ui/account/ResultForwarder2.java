package app.ui.account;

import com.sydara.sydara.v2.api.account.AccountError;

import app.common.Either;
import app.common.Failure;
import app.shoppinglist2.TrackedLiveData;

/**
 * voidResult pairs a kk.l_2 success with a Failure of AccountError. The raw Either is stored
 * without checking either side's type.
 */
public final class ResultForwarder2 extends vk.i_2 implements uk.l_2 {
    public final AccountSettingsViewModel viewModel;


    public ResultForwarder2(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object g(Object o) {
        Either it = (Either) o;
        TrackedLiveData<Either<kk.l_2, Failure<AccountError>>> trackedLiveData = this.viewModel.voidResult;
        trackedLiveData.setValue(it);
        return kk.l_2.a;
    }
}
