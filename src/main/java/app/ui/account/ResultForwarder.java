/*
 * Single-argument callback that casts its argument to Either, sets it on the account view model's
 * resultLiveData and returns Unit. A non-Either argument throws ClassCastException.
 */
package app.ui.account;

import app.common.Either;

public final class ResultForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AccountSettingsViewModel viewModel;


    public ResultForwarder(AccountSettingsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        Either it = (Either) o;
        this.viewModel.resultLiveData.setValue(it);
        return kotlin.Unit.INSTANCE;
    }
}
