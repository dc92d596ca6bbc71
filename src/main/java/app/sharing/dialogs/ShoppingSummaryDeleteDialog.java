package app.sharing.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.shoppinglist.ui.ShoppingListViewModel2;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

import app.util.ViewModelStoreUtils;

/**
 * A bottom sheet offering delete options for the summary whose key is stored under "summary_key".
 */
public final class ShoppingSummaryDeleteDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int NO_ARG = 0;

    /**
     * The view model is resolved from the activity's store and factory, so deletions go to the
     * same ShoppingListViewModel2 instance the activity uses.
     */
    public final kotlin.Lazy viewModel =
            FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(ShoppingListViewModel2.class),
                new DeleteDialogStoreProvider(this),
                new DeleteDialogFactoryProvider(this));

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        tf.b_2.h(view, "view");
        View root_view = getView();
        ((MaterialButton) (root_view == null ? null : root_view.findViewById(R.id.btn_action_ok)))
                .setOnClickListener(new DeleteOptionsClickListener(this, 0));
        View root_view2 = getView();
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
        dialog.setArguments(arguments);
        String s2 = "shopping_summary_deletion";
        // The fragment tag is "shopping_summary_deletion".
        dialog.show(fragmentManager, s2);
    }


    public final ShoppingListViewModel2 getViewModel() {
        return (ShoppingListViewModel2) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle        bundle) {
        tf.b_2.h(layoutInflater, "inflater");
        // attachToRoot is false because the fragment adds the view itself; viewGroup only supplies
        // layout params.
        return layoutInflater.inflate(R.layout.dialog_delete_shopping_summary, viewGroup, false);
    }

    // Supplies the activity's view model factory.
    public static final class DeleteDialogFactoryProvider      extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final androidx.fragment.app.Fragment fragment;

        @Override
        public final Object invoke() {
            return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }

        public DeleteDialogFactoryProvider(androidx.fragment.app.Fragment n0) {
            super(0);
            fragment = n0;
        }
    }


    // Supplies the activity's view model store, so the view model is shared with the activity.
    public static final class DeleteDialogStoreProvider      extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public final androidx.fragment.app.Fragment fragment;

        @Override
        public final Object invoke() {
            return ViewModelStoreUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore");
        }

        public DeleteDialogStoreProvider(androidx.fragment.app.Fragment n0) {
            super(0);
            fragment = n0;
        }
    }

}
