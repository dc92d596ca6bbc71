/*
 * Shows the location step of onboarding and turns its four buttons into actions: two post events
 * to an OnboardingViewModel and two open dialogs. setupViews gives each button an
 * OnboardingClickListener holding an index. That index routes the click back to one of the static
 * handlers here. The ViewModel is looked up lazily, on first use, through OwnerStoreSupplier and
 * OwnerFactorySupplier.
 */
package app.onboarding2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import app.main.LocalOffersDialogFragment;
import app.onboarding.OnboardingViewModel;
import app.shoppinglist2.BaseSpeechFragment;
import app.ui.account.LoginDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;

import tf.Intrinsics;

import kotlin.jvm.internal.Reflection;

public final class LocationOnboardingFragment extends BaseSpeechFragment {
    public static final int DEFAULT_ARG = 0;
    /**
     * Created on the first getValue, with the store and factory taken from the two supplier
     * objects. The factory is the host activity's default one, so reading this before the fragment
     * is attached throws.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new OwnerStoreSupplier(this), new OwnerFactorySupplier(this));

    public LocationOnboardingFragment() {
        super(R.layout.fragment_onboarding_location);
    }

    @Override
    public void setupViews() {
        // Must run once the view exists, because if getView returns null the cast yields null and
        // setOnClickListener throws a NullPointerException. The indexes 0 to 3 used here must
        // match the cases in OnboardingClickListener.onClick.
        View view = this.getView();
        ((MaterialButton) (view == null ? null : view.findViewById(R.id.onboarding_btn_near_me))).setOnClickListener(new OnboardingClickListener(this, 0));
        View view2 = this.getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.onboarding_btn_another_location))).setOnClickListener(new OnboardingClickListener(this, 1));
        View view3 = this.getView();
        ((MaterialButton) (view3 == null ? null : view3.findViewById(R.id.onboarding_btn_info))).setOnClickListener(new OnboardingClickListener(this, 2));
        View view4 = this.getView();
        ((MaterialButton) (view4 != null ? view4.findViewById(R.id.onboarding_btn_login) : null)).setOnClickListener(new OnboardingClickListener(this, 3));
    }

    /**
     * postValue hands the Unit to the main thread, so observers see it later, and several posts
     * before delivery collapse into one.
     */
    public static final void onNearMeClick(LocationOnboardingFragment locationOnboardingFragment, View view) {
        Intrinsics.h(locationOnboardingFragment, "this$0");
        ((OnboardingViewModel) locationOnboardingFragment.viewModel.getValue()).startEvent.postValue(Unit.INSTANCE);
    }

    /**
     * Delivered the same way as in onNearMeClick, but on permissionEvent instead of startEvent.
     */
    public static final void onAnotherLocationClick(LocationOnboardingFragment locationOnboardingFragment, View view) {
        Intrinsics.h(locationOnboardingFragment, "this$0");
        ((OnboardingViewModel) locationOnboardingFragment.viewModel.getValue()).permissionEvent.postValue(Unit.INSTANCE);
    }

    public static final void onInfoClick(LocationOnboardingFragment locationOnboardingFragment, View view) {
        Intrinsics.h(locationOnboardingFragment, "this$0");
        LocalOffersDialogFragment localOffersDialogFragment = new LocalOffersDialogFragment();
        // Shown through the parent fragment manager under a fixed tag, so the dialog sits beside
        // this fragment rather than inside it.
        FragmentManager B = locationOnboardingFragment.getParentFragmentManager();
        localOffersDialogFragment.show(B, "local_offers_tag");
    }

    public static final void onLoginClick(LocationOnboardingFragment locationOnboardingFragment, View view) {
        Intrinsics.h(locationOnboardingFragment, "this$0");
        FragmentManager B = locationOnboardingFragment.getParentFragmentManager();
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        Bundle bundle = new Bundle();
        // The login dialog gets an explicit is_fullscreen of false in its arguments.
        bundle.putBoolean("is_fullscreen", false);
        loginDialogFragment.setArguments(bundle);
        loginDialogFragment.show(B, "login_dialog_fragment");
    }
}
