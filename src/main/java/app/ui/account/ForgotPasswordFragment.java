/*
 * Account-recovery dialog built on QrBaseDialog with the fragment_forgot_password layout. Its
 * find-account and send-email buttons each get a ForgotPasswordClickListener, kinds 0 and 1. The
 * view model's findAccountResult and sendEmailResult are watched by ForgotPasswordObservers of the
 * same kinds, which rearrange the views. userDetails keeps the account found in the first step so
 * the second step can show its email.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;

import app.dialog3.QrBaseDialog;

public final class ForgotPasswordFragment extends QrBaseDialog {
    public static final int REQUEST_CODE = 0;
    public final kotlin.Lazy viewModelLazy;
    public UserDetails userDetails;

    public ForgotPasswordFragment() {
        super(R.layout.fragment_forgot_password);
        // The view model is only created on the first getViewModel call, using the store from
        // OwnerStoreProvider and the factory from ViewModelFactoryProvider.
        this.viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(AccountSettingsViewModel.class), new OwnerStoreProvider(this), new ViewModelFactoryProvider(this));
    }

    public final AccountSettingsViewModel getViewModel() {
        return (AccountSettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        View view2 = this.getView();
        MaterialButton findAccountButton = (MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_find_account));
        findAccountButton.setOnClickListener(new ForgotPasswordClickListener(this, 0));
        View view3 = this.getView();
        MaterialButton sendEmailButton = (MaterialButton) (view3 == null ? null : view3.findViewById(R.id.btn_send_email));
        sendEmailButton.setOnClickListener(new ForgotPasswordClickListener(this, 1));
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on each onViewCreated.
        getViewModel().findAccountResult.observe(getViewLifecycleOwner(), new ForgotPasswordObserver(this, 0));
        getViewModel().sendEmailResult.observe(getViewLifecycleOwner(), new ForgotPasswordObserver(this, 1));
    }
}
