/*
 * Runs a dialog with account-deletion buttons and swaps them for progress bars while work is
 * pending. The AccountSettingsViewModel is fetched lazily from this dialog's own ViewModelStore
 * through two small Function0 producers. onViewCreated observes the view model's userDetails,
 * deleteEvents and validateEvents, and wires four buttons to DeleteAccountClickListener instances
 * told apart by index 0 to 3. showDeleteProgress and showValidateProgress each swap one progress
 * bar against the pair of buttons it replaces.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.View;

import app.dialog3.QrBaseDialog;
import app.shoppinglist2.TrackedLiveData;
import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

public final class DeleteAccountDialog extends QrBaseDialog {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_STATE = 0;
    /**
     * The store producer wraps OwnerFragmentProducer, so the view model lives in this dialog's own
     * ViewModelStore. The null factory producer leaves the fragment's default factory in use. The
     * view model is resolved on the first getValue() call and reused after that.
     */
    public final kotlin.Lazy viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(AccountSettingsViewModel.class), new ViewModelStoreProducer(new OwnerFragmentProducer(this)), null);

    /**
     * Yields the fragment it was built with, typed as Object to fit Function0.
     * ViewModelStoreProducer casts that result to ViewModelStoreOwner.
     */
    public static final class OwnerFragmentProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final androidx.fragment.app.Fragment fragment;

        public OwnerFragmentProducer(androidx.fragment.app.Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelStoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function0 ownerProducer;

        public ViewModelStoreProducer(kotlin.jvm.functions.Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            // Calls the owner producer on every invoke and casts its result, so a producer that
            // returns anything other than a ViewModelStoreOwner throws ClassCastException.
            androidx.lifecycle.ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            tf.b_2.g(store, "ownerProducer().viewModelStore");
            return store;
        }
    }

    public DeleteAccountDialog() {
        super(R.layout.dialog_delete_account);
    }

    /**
     * The first call creates or fetches the view model through viewModelDelegate, and later calls
     * return the same instance.
     */
    public final AccountSettingsViewModel getViewModel() {
        return (AccountSettingsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * With z true, pb_delete becomes VISIBLE (0) while btn_confirm_cancel and btn_delete_account
     * become GONE (8). With z false it is the reverse, so the bar and the two buttons are never
     * shown together. The dialog's view must exist, because every looked-up view is dereferenced.
     */
    public final void showDeleteProgress(boolean z) {
        View view;
        View view2 = null;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.pb_delete);
        }
        tf.b_2.g(view, "pb_delete");
        view.setVisibility(z ? 0 : 8);
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.btn_confirm_cancel);
        }
        tf.b_2.g(view, "btn_confirm_cancel");
        view.setVisibility(!z ? 0 : 8);
        if (this.getView() != null) {
            view2 = this.getView().findViewById(R.id.btn_delete_account);
        }
        tf.b_2.g(view2, "btn_delete_account");
        view2.setVisibility(!z ? 0 : 8);
    }

    /**
     * Same swap for the validate step: z true shows pb_validate and hides btn_confirm and
     * btn_cancel, and z false restores both buttons and hides the bar.
     */
    public final void showValidateProgress(boolean z) {
        View view;
        View view2 = null;
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.pb_validate);
        }
        tf.b_2.g(view, "pb_validate");
        view.setVisibility(z ? 0 : 8);
        if (this.getView() == null) {
            view = null;
        } else {
            view = this.getView().findViewById(R.id.btn_confirm);
        }
        tf.b_2.g(view, "btn_confirm");
        view.setVisibility(!z ? 0 : 8);
        if (this.getView() != null) {
            view2 = this.getView().findViewById(R.id.btn_cancel);
        }
        tf.b_2.g(view2, "btn_cancel");
        view2.setVisibility(!z ? 0 : 8);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        tf.b_2.h(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are bound to the view's lifecycle owner rather than the fragment, so their
        // registrations follow this view's lifetime. Each DeleteAccountObserver gets its own
        // index: 0 for userDetails, 1 for deleteEvents and 2 for validateEvents.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        tf.b_2.g(lifecycleOwner, "viewLifecycleOwner");
        AccountSettingsViewModel viewModel = getViewModel();
        viewModel.userDetails.observe(lifecycleOwner, new DeleteAccountObserver(this, 0));
        TrackedLiveData trackedLiveData = viewModel.deleteEvents;
        androidx.lifecycle.LifecycleOwner lifecycleOwner2 = getViewLifecycleOwner();
        tf.b_2.g(lifecycleOwner2, "viewLifecycleOwner");
        trackedLiveData.observe(lifecycleOwner2, new DeleteAccountObserver(this, 1));
        TrackedLiveData trackedLiveData2 = viewModel.validateEvents;
        androidx.lifecycle.LifecycleOwner lifecycleOwner3 = getViewLifecycleOwner();
        tf.b_2.g(lifecycleOwner3, "viewLifecycleOwner");
        trackedLiveData2.observe(lifecycleOwner3, new DeleteAccountObserver(this, 2));
        // getView() is non-null here because onViewCreated runs after the view exists. Listener
        // indexes 0 to 3 go to btn_delete_account, btn_confirm_cancel, btn_confirm and btn_cancel,
        // in that order.
        View view2 = this.getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_delete_account))).setOnClickListener(new DeleteAccountClickListener(this, 0));
        View view3 = this.getView();
        ((MaterialButton) (view3 == null ? null : view3.findViewById(R.id.btn_confirm_cancel))).setOnClickListener(new DeleteAccountClickListener(this, 1));
        View view4 = this.getView();
        ((MaterialButton) (view4 == null ? null : view4.findViewById(R.id.btn_confirm))).setOnClickListener(new DeleteAccountClickListener(this, 2));
        View view5 = this.getView();
        ((MaterialButton) (view5 == null ? null : view5.findViewById(R.id.btn_cancel))).setOnClickListener(new DeleteAccountClickListener(this, 3));
    }
}
