/*
 * Dialog about local offers that shares MainViewModel with its host. The view is created with no
 * title, over a transparent, dimmed window. Once the view exists, the dialog sets its width, wires
 * an OK button that dismisses it and an auto-locate button that opens the location dialog, and
 * observes the view model's inProgress flag through a dispatcher.
 */
package app.main;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.common.ViewExtensionsKt;
import app.dispatch.ObserverDispatcher;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import vk.u_2;

public final class LocalOffersDialogFragment extends androidx.fragment.app.DialogFragment {
    /**
     * The model is created only on the first getValue, using the store from
     * ViewModelStoreOwnerProvider and the host activity's default factory.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, u_2.a(MainViewModel.class), new ViewModelStoreOwnerProvider(this), new ViewModelFactoryProvider(this));
    /**
     * LocationDialogClickListener dismisses for this id; any other id opens the location dialog.
     */
    public static final int ACTION_DISMISS = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        tf.b_2.h(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_local_offers, container, false);
        Dialog dialog = this.getDialog();
        // Window changes apply only when the fragment is shown as a dialog; when getDialog is null
        // the view is returned untouched.
        if (dialog != null) {
            if ((dialog == null ? null : dialog.getWindow()) != null) {
                Dialog dialog2 = this.getDialog();
                Window window = dialog2 != null ? dialog2.getWindow() : null;
                if (window != null) {
                    // Color 0 is fully transparent, which removes the default dialog window
                    // background.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                Dialog dialog3 = this.getDialog();
                Window window2 = dialog3 != null ? dialog3.getWindow() : null;
                if (window2 != null) {
                    // Feature 1 is Window.FEATURE_NO_TITLE; Android requires feature requests
                    // before the window content is added.
                    window2.requestFeature(1);
                }
                Dialog dialog4 = this.getDialog();
                Window window3 = dialog4 != null ? dialog4.getWindow() : null;
                if (window3 != null) {
                    // Dims the screen behind the dialog to 80 percent.
                    window3.setDimAmount(0.8f);
                }
            }
        }
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tf.b_2.h(view, "view");
        ViewExtensionsKt.setDialogWidthPercent(this, 90);
        View view2 = this.getView();
        ((MaterialButton) (view2 == null ? null : view2.findViewById(R.id.btn_ok))).setOnClickListener(new LocationDialogClickListener(this, ACTION_DISMISS));
        View view3 = this.getView();
        ((MaterialButton) (view3 != null ? view3.findViewById(R.id.btn_auto_locate) : null)).setOnClickListener(new LocationDialogClickListener(this, 1));
        TrackedLiveData<Boolean> inProgress = ((MainViewModel) this.viewModel.getValue()).inProgress;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        tf.b_2.g(lifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner ends delivery when the dialog's view is
        // destroyed, so a recreated view does not stack observers.
        inProgress.observe(lifecycleOwner, new ObserverDispatcher(this));
    }
}
