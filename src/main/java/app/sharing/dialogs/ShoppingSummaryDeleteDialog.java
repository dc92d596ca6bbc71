package app.sharing.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.z0_2;

import app.shoppinglist.ui.ShoppingListViewModel2;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import viewmodel.ViewModelStoreUtils;

/**
 * A bottom sheet offering delete options for the summary whose key is stored under "summary_key".
 */
public final class ShoppingSummaryDeleteDialog extends com.google.android.material.bottomsheet.b_2 {

    public static final int NO_ARG = 0;

    /**
     * The view model is resolved from the activity's store and factory, so deletions go to the
     * same ShoppingListViewModel2 instance the activity uses.
     */
    public final kk.c_2 viewModel =
            z0_2.a(this, vk.u_2.a(ShoppingListViewModel2.class),
                new DeleteDialogStoreProvider(this),
                new DeleteDialogFactoryProvider(this));

    @Override
    public void j0(View view, Bundle bundle) {
        tf.b_2.h(view, "view");
        View root_view = T;
        ((MaterialButton) (root_view == null ? null : root_view.findViewById(R.id.btn_action_ok)))
                .setOnClickListener(new DeleteOptionsClickListener(this, 0));
        View root_view2 = T;
        ((MaterialButton) (root_view2 == null ? null : root_view2.findViewById(R.id.btn_cancel)))
                .setOnClickListener(new DeleteOptionsClickListener(this, 1));
    }

    public static final void show(FragmentManager fragmentManager,
                                                         long mSummaryKeyToDelete) {
        ShoppingSummaryDeleteDialog dialog = new ShoppingSummaryDeleteDialog();
        Bundle    arguments = new Bundle();
        // This key must match the one DeleteOptionsClickListener reads; a different key would make
        // it delete with key 0.
        String s = "summary_key";
        arguments.putLong(s, mSummaryKeyToDelete);
        dialog.z0(arguments);
        String s2 = "shopping_summary_deletion";
        // The fragment tag is "shopping_summary_deletion".
        dialog.U0(fragmentManager, s2);
    }


    public final ShoppingListViewModel2 getViewModel() {
        return (ShoppingListViewModel2) viewModel.getValue();
    }

    @Override
    public View X(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle        bundle) {
        tf.b_2.h(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the view itself; viewGroup only supplies
        // layout params.
        return layoutInflater.inflate(R.layout.dialog_delete_shopping_summary, viewGroup, false);
    }

    // Supplies the activity's view model factory.
    public static final class DeleteDialogFactoryProvider      extends vk.i_2 implements uk.a_2 {

        public final androidx.fragment.app.n_2 fragment;

        @Override
        public final Object a() {
            return fragment.r0().m();
        }

        public DeleteDialogFactoryProvider(androidx.fragment.app.n_2 n0) {
            super(0);
            fragment = n0;
        }
    }


    // Supplies the activity's view model store, so the view model is shared with the activity.
    public static final class DeleteDialogStoreProvider      extends vk.i_2 implements uk.a_2 {

        public final androidx.fragment.app.n_2 fragment;

        @Override
        public final Object a() {
            return ViewModelStoreUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore");
        }

        public DeleteDialogStoreProvider(androidx.fragment.app.n_2 n0) {
            super(0);
            fragment = n0;
        }
    }

}
