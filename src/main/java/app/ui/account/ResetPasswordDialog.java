/*
 * Shows a reset-password dialog that collects a new password and its repeat, checks them with
 * FieldValidator and toggles a progress bar while a reset is pending. The AccountSettingsViewModel
 * comes from a lazy delegate whose factory is the hosting activity's default factory.
 * onViewCreated reads the token and email from the fragment arguments, attaches the reset-button,
 * show-password and focus listeners, and observes resetPasswordEvents. Each validate method clears
 * its own error state first and then returns FieldValidator's boolean, so each call gives a fresh
 * result.
 */
package app.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import app.brochure.cache.FlipToolCheckedListener;
import app.dialog3.QrBaseDialog;
import app.dispatch.ObserverDispatcher;
import app.shoppinglist2.TrackedLiveData;
import app.util.ViewModelStoreUtils;
import chat.ClickDispatcher;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ResetPasswordDialog extends QrBaseDialog {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * email and token are set only in onViewCreated, from the arguments under the same keys, with
     * an empty string as the fallback. Both are null before onViewCreated runs.
     */
    public String email;
    /**
     * The store comes from ResetPasswordViewModelStoreProducer, and the factory from
     * ResetPasswordParentStoreProducer, which returns the activity's default factory. The view
     * model is resolved on the first getValue() and reused after that.
     */
    public final kotlin.Lazy viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(AccountSettingsViewModel.class), new ResetPasswordViewModelStoreProducer(this), new ResetPasswordParentStoreProducer(this));
    public String token;

    /**
     * Returns a ViewModelProvider factory, not a store: the hosting activity's default one.
     * requireActivity throws IllegalStateException if the fragment is not attached when the
     * delegate first resolves.
     */
    public static final class ResetPasswordParentStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public ResetPasswordParentStoreProducer(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the delegate's ViewModelStore through ViewModelStoreUtils.fromActivity, passing
     * this fragment and the label string.
     */
    public static final class ResetPasswordViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public ResetPasswordViewModelStoreProducer(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.fromActivity(this.fragment, "requireActivity().viewModelStore");
        }
    }

    public ResetPasswordDialog() {
        super(R.layout.dialog_reset_password_fragment);
    }

    /**
     * Clears new_password_container's error and sets tv_new_password_error to GONE (8).
     * validateNewPassword calls this first, so each check starts with no new-password error shown.
     */
    public final void clearNewPasswordError() {
        View view;
        View view2 = null;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.new_password_container);
        }
        tf.b_2.g(view, "new_password_container");
        CustomTextInputLayout view3 = (CustomTextInputLayout) view;
        if (this.getView() != null) {
            view2 = this.getView().findViewById(R.id.tv_new_password_error);
        }
        tf.b_2.g(view2, "tv_new_password_error");
        View view4 = (TextView) view2;
        tf.b_2.h(view3, "container");
        tf.b_2.h(view4, "errorField");
        view3.clearError();
        view4.setVisibility(8);
    }

    /**
     * z true hides btn_reset_password and shows pb_reset_password, and z false does the opposite,
     * so exactly one of them is visible after each call. The dialog's view must exist, because
     * both looked-up views are dereferenced.
     */
    public final void showResetProgress(boolean z) {
        View view;
        View view2 = null;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.btn_reset_password);
        }
        tf.b_2.g(view, "btn_reset_password");
        view.setVisibility(!z ? 0 : 8);
        if (this.getView() != null) {
            view2 = this.getView().findViewById(R.id.pb_reset_password);
        }
        tf.b_2.g(view2, "pb_reset_password");
        view2.setVisibility(!z ? 8 : 0);
    }

    /**
     * Hides the confirm-field error through FieldValidator.hideError. It then passes both typed
     * passwords, the hint, both containers and the confirm error view to validatePasswordsMatch
     * and returns that result. Both texts are read at call time, so the check always sees the
     * fields' current contents.
     */
    public final boolean validatePasswords() {
        View view;
        View view2;
        FieldValidator fieldValidator = FieldValidator.INSTANCE;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.confirm_password_container);
        }
        tf.b_2.g(view, "confirm_password_container");
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) view;
        if (this.getView() == null) {
            view2 = null;
        } else {
            view2 = this.getView().findViewById(R.id.tv_confirm_password_error);
        }
        tf.b_2.g(view2, "tv_confirm_password_error");
        fieldValidator.hideError(customTextInputLayout, (TextView) view2);
        View view3 = null;
        View view4;
        String obj = String.valueOf(((TextInputEditText) (this.getView() == null ? null : this.getView().findViewById(R.id.et_new_password))).getText());
        String obj2 = String.valueOf(((TextInputEditText) (this.getView() == null ? null : this.getView().findViewById(R.id.et_confirm_password))).getText());
        Context context = requireContext();
        if (this.getView() == null) {
            view4 = null;
        } else {
            view4 = this.getView().findViewById(R.id.tv_password_hint);
        }
        tf.b_2.g(view4, "tv_password_hint");
        TextView textView = (TextView) view4;
        if (this.getView() == null) {
            view4 = null;
        } else {
            view4 = this.getView().findViewById(R.id.new_password_container);
        }
        tf.b_2.g(view4, "new_password_container");
        CustomTextInputLayout customTextInputLayout2 = (CustomTextInputLayout) view4;
        if (this.getView() == null) {
            view4 = null;
        } else {
            view4 = this.getView().findViewById(R.id.confirm_password_container);
        }
        tf.b_2.g(view4, "confirm_password_container");
        CustomTextInputLayout customTextInputLayout3 = (CustomTextInputLayout) view4;
        if (this.getView() != null) {
            view3 = this.getView().findViewById(R.id.tv_confirm_password_error);
        }
        tf.b_2.g(view3, "tv_confirm_password_error");
        return fieldValidator.validatePasswordsMatch(context, obj, obj2, textView, customTextInputLayout2, customTextInputLayout3, (TextView) view3);
    }

    /**
     * Runs clearNewPasswordError, then hands only the new password, with its hint, container and
     * error view, to FieldValidator.validatePassword and returns that boolean. The confirm field
     * is not read here.
     */
    public final boolean validateNewPassword() {
        View view;
        clearNewPasswordError();
        String obj = String.valueOf(((TextInputEditText) (this.getView() == null ? null : this.getView().findViewById(R.id.et_new_password))).getText());
        FieldValidator fieldValidator = FieldValidator.INSTANCE;
        Context context = requireContext();
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.tv_password_hint);
        }
        tf.b_2.g(view, "tv_password_hint");
        TextView textView = (TextView) view;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.new_password_container);
        }
        tf.b_2.g(view, "new_password_container");
        CustomTextInputLayout customTextInputLayout = (CustomTextInputLayout) view;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.tv_new_password_error);
        }
        tf.b_2.g(view, "tv_new_password_error");
        return fieldValidator.validatePassword(context, obj, textView, customTextInputLayout, (TextView) view);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        tf.b_2.h(view, "view");
        super.onViewCreated(view, bundle);
        String str = "";
        // A missing bundle or a missing key leaves token as the empty string held in str. For
        // arguments holding only token "abc", token becomes "abc" and email stays "".
        this.token = ((this.getArguments() == null ? null : this.getArguments().getString("token")) == null ? str : this.getArguments().getString("token"));
        Bundle bundle2 = this.getArguments();
        // Same fallback for email: str keeps "" unless the bundle exists and holds a non-null
        // email string.
        if (bundle2 != null) {
            String string = bundle2.getString("email");
            if (string != null) {
                str = string;
            }
        }
        this.email = str;
        // getView() is non-null during onViewCreated. ClickDispatcher receives the dialog itself,
        // and FlipToolCheckedListener is set on the show-password checkbox.
        View view2 = this.getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_reset_password))).setOnClickListener(new ClickDispatcher(this));
        View view3 = this.getView();
        ((CheckBox) (view3 == null ? null : view3.findViewById(R.id.cb_show_password))).setOnCheckedChangeListener(new FlipToolCheckedListener(this));
        // resetPasswordEvents is registered through TrackedLiveData's f, with the view's lifecycle
        // owner and an ObserverDispatcher holding this dialog.
        TrackedLiveData trackedLiveData = ((AccountSettingsViewModel) this.viewModelDelegate.getValue()).resetPasswordEvents;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        tf.b_2.g(lifecycleOwner, "viewLifecycleOwner");
        trackedLiveData.f(lifecycleOwner, new ObserverDispatcher(this));
        // PasswordFocusListener index 0 goes on the new-password field and index 1 on the confirm
        // field.
        View view4 = this.getView();
        ((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.et_new_password))).setOnFocusChangeListener(new PasswordFocusListener(this, 0));
        View view5 = this.getView();
        ((TextInputEditText) (view5 == null ? null : view5.findViewById(R.id.et_confirm_password))).setOnFocusChangeListener(new PasswordFocusListener(this, 1));
    }

    /** validateNewPassword under the name the reset button's click calls. */
    public final boolean validatePassword() {
        // Gives the same result and side effect as validateNewPassword, including clearing the
        // new-password error first.
        return validateNewPassword();
    }

    /** validatePasswords (the repeat matches the new password) under the name the reset button's click calls. */
    public final boolean validatePasswordRepeat() {
        // Also hides the confirm-field error before comparing, as validatePasswords does.
        return validatePasswords();
    }
}
