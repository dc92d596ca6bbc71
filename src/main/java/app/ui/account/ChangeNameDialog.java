/*
 * Lets the user edit their first and last name in a dialog. onViewCreated fills both inputs from
 * the user details currently held by the AccountSettingsViewModel. It routes the change button's
 * clicks to a ClickDispatcher bound to this dialog. It also observes the view model's changeResult
 * with an ObserverDispatcher. setNameLoading swaps the button for a progress bar while a request
 * runs. Both methods expect the dialog's view to exist when they run.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.dialog3.QrBaseDialog;
import app.dispatch.ObserverDispatcher;
import app.shoppinglist2.TrackedLiveData;
import chat.ClickDispatcher;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ChangeNameDialog extends QrBaseDialog {
    public static final int INITIAL_VALUE = 0;
    /**
     * Resolved on the first call to getViewModel and then cached by Lazy, so every later call
     * returns the same AccountSettingsViewModel instance; where that instance lives is decided by
     * the two provider objects.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedState);
        View root = getView();
        // Precondition: the view must exist, because the widget is used below without a null
        // check.
        TextInputEditText firstNameInput = (TextInputEditText) (root == null ? null : root.findViewById(R.id.et_first_name));
        UserDetails value = getViewModel().userDetails.getValue();
        // If the user details are not loaded yet, the value is null and setText(null) leaves the
        // field showing empty text.
        firstNameInput.setText(value == null ? null : value.getName());
        root = getView();
        TextInputEditText lastNameInput = (TextInputEditText) (root == null ? null : root.findViewById(R.id.et_last_name));
        UserDetails value2 = getViewModel().userDetails.getValue();
        lastNameInput.setText(value2 == null ? null : value2.getSurname());
        root = getView();
        ((MaterialButton) (root != null ? root.findViewById(R.id.btn_change_name) : null))
                .setOnClickListener(new ClickDispatcher(this));
        TrackedLiveData changeResult = getViewModel().changeResult;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The observation is tied to the view's lifecycle owner rather than the dialog itself, so
        // it follows the view's creation and destruction.
        changeResult.observe(viewLifecycleOwner, new ObserverDispatcher(this));
    }

    public ChangeNameDialog() {
        super(R.layout.dialog_change_name);
    }

    public final AccountSettingsViewModel getViewModel() {
        Lazy lazy = this.viewModel$delegate;
        return (AccountSettingsViewModel) lazy.getValue();
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE: with isLoading true the progress bar shows
     * and the button is removed from layout, with false the reverse; checkNotNullExpressionValue
     * throws if either widget is missing.
     */
    public final void setNameLoading(boolean isLoading) {
        View root = getView();
        View button = null;
        View progressBar;
        if (root == null) {
            progressBar = null;
        } else {
            progressBar = root.findViewById(R.id.pb_change_name);
        }
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb_change_name");
        int i = 0;
        progressBar.setVisibility(isLoading ? 0 : 8);
        View buttonRoot = getView();
        if (buttonRoot != null) {
            button = buttonRoot.findViewById(R.id.btn_change_name);
        }
        Intrinsics.checkNotNullExpressionValue(button, "btn_change_name");
        button.setVisibility(!(isLoading == true) ? i : 8);
    }
}
