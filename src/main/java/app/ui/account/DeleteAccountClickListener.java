/*
 * Handles the clicks of the delete-account dialog, choosing the action by the index given at
 * construction: 0 sends the deletion request, 2 checks the current password, and 1 or any other
 * value closes the dialog. The password check and the deletion are separate requests. Their
 * results come back through AccountSettingsViewModel streams that the dialog observes, so this
 * listener only starts them and shows progress.
 */
package app.ui.account;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import app.common.Either;
import app.common.Failure;
import app.media2.MediaUtils;
import app.account.DeleteAccountResultCallable;
import auth.AuthService;
import auth.SessionIdResetAction;
import retrofit2.Call;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import io.reactivex.disposables.Disposable;




public final class DeleteAccountClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; values other than 0 and 2 dismiss the dialog.
     */
    public final int action;
    public final DeleteAccountDialog fragment;

    public DeleteAccountClickListener(DeleteAccountDialog deleteAccountDialog, int i) {
        this.action = i;
        this.fragment = deleteAccountDialog;
    }

    @Override
    public final void onClick(View view) {
        // i becomes 1 only when the password field has text, and it gates the request in case 2.
        int i = 0;
        switch (this.action) {
            // Confirms the deletion of the account.
            case 0:
                DeleteAccountDialog deleteAccountDialog = this.fragment;
                int i2 = DeleteAccountDialog.DEFAULT_INDEX;
                // Progress shows before the request starts; DeleteAccountObserver hides it when
                // the deletion result or a signed-out user arrives.
                deleteAccountDialog.showDeleteProgress(true);
                AccountSettingsViewModel viewModel = deleteAccountDialog.getViewModel();
                AuthService authService = viewModel.userRepository;
                // The deletion goes through the auth service, while the password check goes
                // through the account service.
                Call call = authService.api.deleteAccount();
                DeleteAccountResultCallable mapper = new DeleteAccountResultCallable(call);
                // An exception from the callable becomes a Left holding Failure.UnknownFailure.
                // SessionIdResetAction on the auth service is attached through
                // mapWithErrorHandling, and ResultForwarder hands the outcome to the view model.
                Disposable disposable = fk.a_2.h(MediaUtils.mapWithErrorHandling(new io.reactivex.internal.operators.single.SingleFromCallable(mapper).onErrorReturnItem(new Either.Left(new Failure.UnknownFailure())).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new SessionIdResetAction(authService)), null, new ResultForwarder(viewModel), 1);
                // The view model holds the subscription, so dismissing the dialog does not affect
                // it.
                viewModel.disposables.add(disposable);
                return;
            case 1:
                DialogFragment dialogFragment = this.fragment;
                int i3 = DeleteAccountDialog.DEFAULT_INDEX;
                dialogFragment.dismiss();
                return;
            // Checks the current password before the deletion can be confirmed.
            case 2:
                DeleteAccountDialog deleteAccountDialog2 = this.fragment;
                int i4 = DeleteAccountDialog.DEFAULT_INDEX;
                String password = String.valueOf(((TextInputEditText) (deleteAccountDialog2.getView() == null ? null : deleteAccountDialog2.getView().findViewById(R.id.et_current_password))).getText());
                ((CustomTextInputLayout) (deleteAccountDialog2.getView() == null ? null : deleteAccountDialog2.getView().findViewById(R.id.current_password_container))).clearError();
                // The old error is cleared before the check, so a retry starts without the
                // previous message.
                View errorView = deleteAccountDialog2.getView() == null ? null : deleteAccountDialog2.getView().findViewById(R.id.tv_current_password_error);
                errorView.setVisibility(8);
                // A field with no text shows register_empty_password inline and sends nothing,
                // because i stays 0 and verifyPassword is not called.
                if (String.valueOf(((TextInputEditText) (deleteAccountDialog2.getView() == null ? null : deleteAccountDialog2.getView().findViewById(R.id.et_current_password))).getText()).length() == 0) {
                    View containerView = deleteAccountDialog2.getView() == null ? null : deleteAccountDialog2.getView().findViewById(R.id.current_password_container);
                    ((CustomTextInputLayout) containerView).setError("");
                    View errorView2 = deleteAccountDialog2.getView() == null ? null : deleteAccountDialog2.getView().findViewById(R.id.tv_current_password_error);
                    errorView2.setVisibility(0);
                    TextView textView = (TextView) (deleteAccountDialog2.getView() != null ? deleteAccountDialog2.getView().findViewById(R.id.tv_current_password_error) : null);
                    textView.setText(deleteAccountDialog2.getString(R.string.register_empty_password));
                } else {
                    i = 1;
                }
                if (i != 0) {
                    // Validate progress stays up until DeleteAccountObserver kind 1 receives the
                    // check's result.
                    deleteAccountDialog2.showValidateProgress(true);
                    deleteAccountDialog2.getViewModel().verifyPassword(password);
                }
                return;
            default:
                DialogFragment dialogFragment2 = this.fragment;
                int i5 = DeleteAccountDialog.DEFAULT_INDEX;
                dialogFragment2.dismiss();
                return;
        }
    }
}
