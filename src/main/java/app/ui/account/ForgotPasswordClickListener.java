/*
 * Handles two forgot-password buttons, chosen by actionType: 0 looks up the user from the entered
 * name, and any other value asks for a password reset. Both paths build a Retrofit call from the
 * view model's AccountRepository and wrap it in a callable. Each runs as an RxJava Single on the
 * IO scheduler, and its Disposable is stored in the view model's disposables. Results go to
 * LoginStateForwarder or StateForwarder2, after any error on the Single has been turned into
 * Either.Left(UnknownFailure).
 */
package app.ui.account;

import android.view.View;

import app.account.AccountRepository;
import app.account.LinkAccountResultCallable;
import app.account.UserResultCallable;
import app.common.Either;
import app.common.Failure;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.model.user.FindUserBody;
import com.sydara.sydara.v2.api.model.user.ForgotPasswordBody;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    /**
     * 0 selects the user lookup, and every other value, not just 1, falls through to the reset
     * branch.
     */
    public final int actionType;
    public final ForgotPasswordFragment owner;

    public ForgotPasswordClickListener(ForgotPasswordFragment forgotPasswordFragment, int i) {
        this.actionType = i;
        this.owner = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        String str;
        switch (this.actionType) {
            case 0:
                // look up the user by the entered name
                ForgotPasswordFragment forgotPasswordFragment = this.owner;
                int i = ForgotPasswordFragment.REQUEST_CODE;
                tf.b_2.h(forgotPasswordFragment, "this$0");
                View view2 = forgotPasswordFragment.getView();
                ((CustomTextInputLayout) (view2 == null ? null : view2.findViewById(R.id.username_container))).clearError();
                AccountSettingsViewModel viewModel = forgotPasswordFragment.getViewModel();
                View view3 = forgotPasswordFragment.getView();
                String obj = String.valueOf(((TextInputEditText) (view3 == null ? null : view3.findViewById(R.id.et_login_username))).getText());
                Objects.requireNonNull(viewModel);
                AccountRepository repository = viewModel.accountRepository;
                Objects.requireNonNull(repository);
                retrofit2.Call call = repository.userApi.findUser(new FindUserBody(obj));
                UserResultCallable callable = new UserResultCallable<>(call);
                // SingleFromCallable runs the callable only when subscribed, and subscribeOn puts
                // that work on an IO thread. onErrorReturnItem makes a thrown exception arrive
                // downstream as Left(UnknownFailure) instead of as an error signal.
                io.reactivex.disposables.Disposable disposable = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(callable).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new LoginStateForwarder(viewModel), 1);
                // The view model holds the disposable, so the request is tied to the view model
                // rather than to this listener or the fragment's view.
                viewModel.disposables.add(disposable);
                return;
            default:
                // request a password reset for the found user
                ForgotPasswordFragment forgotPasswordFragment2 = this.owner;
                int i2 = ForgotPasswordFragment.REQUEST_CODE;
                tf.b_2.h(forgotPasswordFragment2, "this$0");
                UserDetails userDetails = forgotPasswordFragment2.userDetails;
                // No request is sent unless the fragment's userDetails is set and has a non-null
                // email; otherwise the click does nothing.
                if (userDetails != null && (str = userDetails.email) != null) {
                    AccountSettingsViewModel viewModel2 = forgotPasswordFragment2.getViewModel();
                    Objects.requireNonNull(viewModel2);
                    AccountRepository repository2 = viewModel2.accountRepository;
                    Objects.requireNonNull(repository2);
                    retrofit2.Call call2 = repository2.passwordApi.forgotPassword(new ForgotPasswordBody(str));
                    LinkAccountResultCallable callable2 = new LinkAccountResultCallable<>(call2);
                    io.reactivex.disposables.Disposable disposable2 = fk.a_2.h(new io.reactivex.internal.operators.single.SingleFromCallable<>(callable2).onErrorReturnItem(new Either.Left<>(new Failure.UnknownFailure<>())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new StateForwarder2(viewModel2), 1);
                    viewModel2.disposables.add(disposable2);
                    return;
                }
                return;
        }
    }
}
