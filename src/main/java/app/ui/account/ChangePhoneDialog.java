/*
 * Shows a dialog for editing the phone number, prefilled from the shared view model's userDetails.
 * The confirm button hands clicks to a ClickDispatcher, and the changePhoneResult stream is
 * observed through an ObserverDispatcher, both given this dialog.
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

public final class ChangePhoneDialog extends QrBaseDialog {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Unlike ChangeEmailDialog, both the store and the factory come from the activity side,
     * through ActivityStoreProvider and FactoryProvider.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new ActivityStoreProvider(this), new FactoryProvider(this));

    public final AccountSettingsViewModel getViewModel() {
        return (AccountSettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View view1 = getView();
        TextInputEditText textInputEditText = (TextInputEditText) (view1 == null ? null : view1.findViewById(R.id.et_phone));
        // Reads the current value once, when the view is created. If no user details are present,
        // the field is set to null and stays empty.
        UserDetails value = getViewModel().userDetails.getValue();
        textInputEditText.setText(value == null ? null : value.phoneNumber);
        View view2 = getView();
        ((MaterialButton) (view2 != null ? view2.findViewById(R.id.btn_confirm) : null)).setOnClickListener(new ClickDispatcher(this));
        TrackedLiveData trackedLiveData = getViewModel().changePhoneResult;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
        // Tied to the view lifecycle owner, so the observation ends with this view.
        trackedLiveData.observe(lifecycleOwner, new ObserverDispatcher(this));
    }

    public ChangePhoneDialog() {
        super(R.layout.dialog_change_phone_number);
    }
}
