/*
 * Runs a three-step email change inside a dialog: the user confirms the current password, then
 * submits a new email, then enters a six-character code. Each step's button gets a
 * SettingsClickListener tagged 0, 1 or 2. Each step's result stream in AccountSettingsViewModel is
 * observed by a ChangeEmailObserver with the same tag. The show…Progress methods swap a spinner
 * against its step's button, and the observer calls them with false once a result arrives.
 */
package app.ui.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import app.dialog3.QrBaseDialog;
import app.shoppinglist2.TrackedLiveData;
import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChangeEmailDialog extends QrBaseDialog {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created on the first getValue. The store producer wraps a HostProvider that yields this
     * dialog, and the null factory producer makes createViewModelLazy fall back to the fragment's
     * default factory.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new ViewModelStoreProvider(new HostProvider(this)), null);

    public final AccountSettingsViewModel getViewModel() {
        return (AccountSettingsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Swaps the code spinner and the confirm button: true shows the spinner (0) and hides the
     * button (8, gone), and false does the opposite, since z ^ true is the negation of z. Needs a
     * created view; with no view the null checks throw.
     */
    public final void showVerifyCodeProgress(boolean z) {
        View view = getView();
        View progressView = view == null ? null : view.findViewById(R.id.pb_verify_code);
        Intrinsics.checkNotNullExpressionValue(progressView, "pb_verify_code");
        progressView.setVisibility(z ? 0 : 8);
        View view2 = getView();
        View button = view2 == null ? null : view2.findViewById(R.id.btn_confirm_code);
        Intrinsics.checkNotNullExpressionValue(button, "btn_confirm_code");
        button.setVisibility(z ^ true ? 0 : 8);
    }

    /**
     * Same swap for the email step, between pb_verify_email and btn_verify_email.
     */
    public final void showVerifyEmailProgress(boolean z) {
        View view = getView();
        View progressView = view == null ? null : view.findViewById(R.id.pb_verify_email);
        Intrinsics.checkNotNullExpressionValue(progressView, "pb_verify_email");
        progressView.setVisibility(z ? 0 : 8);
        View view2 = getView();
        View button = view2 == null ? null : view2.findViewById(R.id.btn_verify_email);
        Intrinsics.checkNotNullExpressionValue(button, "btn_verify_email");
        button.setVisibility(z ^ true ? 0 : 8);
    }

    /**
     * Same swap for the password step; the button paired with pb_verify_password is btn_next.
     */
    public final void showVerifyPasswordProgress(boolean z) {
        View view = getView();
        View progressView = view == null ? null : view.findViewById(R.id.pb_verify_password);
        Intrinsics.checkNotNullExpressionValue(progressView, "pb_verify_password");
        progressView.setVisibility(z ? 0 : 8);
        View view2 = getView();
        View button = view2 == null ? null : view2.findViewById(R.id.btn_next);
        Intrinsics.checkNotNullExpressionValue(button, "btn_next");
        button.setVisibility(z ^ true ? 0 : 8);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Listener tags 0, 1 and 2 match the password, email and code steps, the same tags given
        // to the observers below.
        View view1 = getView();
        ((MaterialButton) (view1 == null ? null : view1.findViewById(R.id.btn_next))).setOnClickListener(new SettingsClickListener(this, 0));
        View view2 = getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_verify_email))).setOnClickListener(new SettingsClickListener(this, 1));
        View view3 = getView();
        ((MaterialButton) (view3 == null ? null : view3.findViewById(R.id.btn_confirm_code))).setOnClickListener(new SettingsClickListener(this, 2));
        View view4 = getView();
        View codeInput = view4 == null ? null : view4.findViewById(R.id.et_code);
        Intrinsics.checkNotNullExpressionValue(codeInput, "et_code");
        TextView textView = (TextView) codeInput;
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                View root = ChangeEmailDialog.this.getView();
                // The confirm button is enabled only for a six-character code.
                ((MaterialButton) (root == null ? null : root.findViewById(R.id.btn_confirm_code)))
                        .setEnabled((sequence == null ? 0 : sequence.length()) == 6);
            }

            @Override
            public void afterTextChanged(Editable editable) {}

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
        });
        // Each result stream is observed with the view lifecycle owner, so the registrations
        // belong to this view instance rather than to the dialog object, which can outlive its
        // view.
        AccountSettingsViewModel viewModel = getViewModel();
        TrackedLiveData trackedLiveData = viewModel.verifyPasswordResult;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        trackedLiveData.observe(lifecycleOwner, new ChangeEmailObserver(this, 0));
        TrackedLiveData trackedLiveData2 = viewModel.verifyEmailResult;
        LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner2, "viewLifecycleOwner");
        trackedLiveData2.observe(lifecycleOwner2, new ChangeEmailObserver(this, 1));
        TrackedLiveData trackedLiveData3 = viewModel.verifyCodeResult;
        LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner3, "viewLifecycleOwner");
        trackedLiveData3.observe(lifecycleOwner3, new ChangeEmailObserver(this, 2));
    }

    /**
     * The base class receives the layout that holds every view id looked up here and in
     * ChangeEmailObserver.
     */
    public ChangeEmailDialog() {
        super(R.layout.dialog_change_email);
    }
}
