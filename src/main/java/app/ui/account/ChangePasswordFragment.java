/*
 * Runs a dialog with confirm and change buttons, new and confirm password fields and a
 * show-password checkbox. onViewCreated attaches PasswordChangeClickListener to the two buttons,
 * FlipToolCheckedListener to the checkbox and ChangePasswordFocusListener to the two fields. It
 * also observes the view model's changePasswordResult and verifyPasswordResult with
 * PasswordChangeObserver. Checking the fields is left to FieldValidator, which receives the field
 * texts together with the views it may mark. In each pair of listeners or observers, the first
 * uses kind 0 and the second kind 1.
 */
package app.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import app.brochure.cache.FlipToolCheckedListener;
import app.common.Either;
import app.common.Failure;
import app.dialog3.QrBaseDialog;
import app.shoppinglist2.TrackedLiveData;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.account.AccountError;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ChangePasswordFragment extends QrBaseDialog {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Lazy holder of the AccountSettingsViewModel. It is resolved on the first getValue, and later
     * reads return the same instance.
     */
    public final Lazy viewModel;

    /**
     * Call only while the fragment's view exists; the found views are cast and used without a null
     * check.
     */
    public final void hideNewPasswordError() {
        View containerView = getView() == null ? null : getView().findViewById(R.id.new_password_container);
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) containerView;
        View errorView = getView() == null ? null : getView().findViewById(R.id.tv_new_password_error);
        TextView textView = (TextView) errorView;
        customTextInputLayout.clearError();
        // 8 is View.GONE, so the hidden error text takes no layout space.
        textView.setVisibility(8);
    }

    public ChangePasswordFragment() {
        super(R.layout.dialog_change_password_fragment);
        // The store comes from ViewModelStoreProvider and the factory from the hosting activity's
        // default factory. Nothing is created until the lazy is first read.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    /**
     * Swaps the change button for the progress indicator. show=true sets the button to GONE (8)
     * and the progress to VISIBLE (0); show=false does the reverse, so exactly one of them is
     * visible.
     */
    public final void showChangeProgress(boolean show) {
        View buttonView = getView() == null ? null : getView().findViewById(R.id.btn_change_password);
        int i = 0;
        buttonView.setVisibility(!show ? 0 : 8);
        View progressView = getView() != null ? getView().findViewById(R.id.pb_change_password) : null;
        // i starts as 0 (VISIBLE) and becomes 8 (GONE) only when show is false, the opposite of
        // the button's value.
        if (!show) {
            i = 8;
        }
        progressView.setVisibility(i);
    }

    /**
     * Same swap as showChangeProgress, but for the confirm button.
     */
    public final void showConfirmProgress(boolean show) {
        View buttonView = getView() == null ? null : getView().findViewById(R.id.btn_confirm_password);
        int i = 0;
        buttonView.setVisibility(!show ? 0 : 8);
        // The confirm step shares the change-password progress indicator.
        View progressView = getView() != null ? getView().findViewById(R.id.pb_change_password) : null;
        if (!show) {
            i = 8;
        }
        progressView.setVisibility(i);
    }

    /**
     * Clears any earlier error on the confirm field first. It then passes both field texts, the
     * hint, both layouts and the confirm error view to FieldValidator.validateConfirmPassword and
     * returns its verdict.
     */
    public final boolean validateConfirmPassword() {
        FieldValidator fieldValidator = FieldValidator.INSTANCE;
        View confirmContainerView = getView() == null ? null : getView().findViewById(R.id.confirm_password_container);
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) confirmContainerView;
        View confirmErrorView = getView() == null ? null : getView().findViewById(R.id.tv_confirm_password_error);
        fieldValidator.hideError(customTextInputLayout, (TextView) confirmErrorView);
        // String.valueOf turns the Editable into a String; a field with no text gives an empty
        // string, while a null Editable would give the word null.
        String newPassword = String.valueOf(((TextInputEditText) (getView() == null ? null : getView().findViewById(R.id.et_new_password))).getText());
        String confirmPassword = String.valueOf(((TextInputEditText) (getView() == null ? null : getView().findViewById(R.id.et_confirm_password))).getText());
        Context context = requireContext();
        View hintView = getView() == null ? null : getView().findViewById(R.id.tv_password_hint);
        TextView textView2 = (TextView) hintView;
        View newContainerView = getView() == null ? null : getView().findViewById(R.id.new_password_container);
        CustomTextInputLayout customTextInputLayout2 = (CustomTextInputLayout) newContainerView;
        View confirmContainerView2 = getView() == null ? null : getView().findViewById(R.id.confirm_password_container);
        CustomTextInputLayout customTextInputLayout3 = (CustomTextInputLayout) confirmContainerView2;
        View confirmErrorView2 = getView() == null ? null : getView().findViewById(R.id.tv_confirm_password_error);
        return fieldValidator.validateConfirmPassword(context, newPassword, confirmPassword, textView2, customTextInputLayout2, customTextInputLayout3, (TextView) confirmErrorView2);
    }

    /**
     * Hides the previous new-password error first, so that a message from an earlier check is not
     * left behind. It then delegates to FieldValidator.validateNewPassword with the hint,
     * container and error views and returns its result.
     */
    public final boolean validateNewPassword() {
        hideNewPasswordError();
        String password = String.valueOf(((TextInputEditText) (getView() == null ? null : getView().findViewById(R.id.et_new_password))).getText());
        FieldValidator fieldValidator = FieldValidator.INSTANCE;
        Context context = requireContext();
        View hintView = getView() == null ? null : getView().findViewById(R.id.tv_password_hint);
        TextView textView = (TextView) hintView;
        View containerView = getView() == null ? null : getView().findViewById(R.id.new_password_container);
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) containerView;
        View errorView = getView() == null ? null : getView().findViewById(R.id.tv_new_password_error);
        return fieldValidator.validateNewPassword(context, password, textView, customTextInputLayout, (TextView) errorView);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // i stays 0 and serves as kind 0 for the first member of each listener or observer pair;
        // the second member gets 1.
        int i = 0;
        ((MaterialButton) (getView() == null ? null : getView().findViewById(R.id.btn_confirm_password))).setOnClickListener(new PasswordChangeClickListener(this, i));
        ((MaterialButton) (getView() == null ? null : getView().findViewById(R.id.btn_change_password))).setOnClickListener(new PasswordChangeClickListener(this, 1));
        ((CheckBox) (getView() == null ? null : getView().findViewById(R.id.cb_show_password))).setOnCheckedChangeListener(new FlipToolCheckedListener(this));
        AccountSettingsViewModel viewModel = getViewModel();
        TrackedLiveData<Either<Unit, Failure<AccountError>>> trackedLiveData = viewModel.changePasswordResult;
        // Observers tied to the view lifecycle owner are removed when the view is destroyed, so
        // recreating the view does not leave duplicate observers.
        LifecycleOwner owner = getViewLifecycleOwner();
        trackedLiveData.observe(owner, new PasswordChangeObserver(this, i));
        TrackedLiveData<Either<Unit, Failure<AccountError>>> trackedLiveData2 = viewModel.verifyPasswordResult;
        LifecycleOwner owner2 = getViewLifecycleOwner();
        // Kind 1 handles the password check, the same stream the delete dialog observes as
        // deleteEvents.
        trackedLiveData2.observe(owner2, new PasswordChangeObserver(this, 1));
        ((TextInputEditText) (getView() == null ? null : getView().findViewById(R.id.et_new_password))).setOnFocusChangeListener(new ChangePasswordFocusListener(this, i));
        ((TextInputEditText) (getView() == null ? null : getView().findViewById(R.id.et_confirm_password))).setOnFocusChangeListener(new ChangePasswordFocusListener(this, 1));
    }

    /**
     * The first call creates or fetches the view model. Before the fragment is attached,
     * requireActivity inside ViewModelFactoryProvider throws IllegalStateException.
     */
    public final AccountSettingsViewModel getViewModel() {
        return (AccountSettingsViewModel) this.viewModel.getValue();
    }

    /** showConfirmProgress under the name PasswordChangeClickListener uses. */
    public final void setConfirmProgress(boolean show) {
        showConfirmProgress(show);
    }

    /** showChangeProgress under the name PasswordChangeClickListener uses. */
    public final void setChangeProgress(boolean show) {
        showChangeProgress(show);
    }
}
