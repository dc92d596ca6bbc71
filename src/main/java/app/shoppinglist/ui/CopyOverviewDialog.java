/*
 * Shows a bottom sheet that copies one shopping list overview, given by the id and name in its
 * arguments. onCreateView inflates the copy layout. onViewCreated reads the arguments, fetches the
 * activity-scoped ShoppingListOverviewViewModel and wires the options radio group, the OK button
 * and the cancel button. The OK button's MultiActionClickListener reads
 * shoppingListOverviewViewModel and copyOptionsSelected when tapped, so the view model must be
 * stored here before any tap.
 */
package app.shoppinglist.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.notifications.CheckedChangeListener;
import app.shoppinglist.overview.ShoppingListOverviewViewModel;
import chat.ClickDispatcher;
import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

public final class CopyOverviewDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG;
    public ShoppingListOverviewViewModel shoppingListOverviewViewModel;
    /**
     * Starts true. MultiActionClickListener reads this field when OK is tapped and passes it on to
     * OverviewCreator.
     */
    public boolean copyOptionsSelected = true;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        tf.b_2.h(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.layout_shopping_list_copy_dialog, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        tf.b_2.h(view, "view");
        Bundle arguments = this.getArguments();
        // Missing arguments leave the id at 0 and the name empty instead of failing.
        long overviewId = 0;
        if (arguments != null) {
            overviewId = arguments.getLong("overview_id");
        }
        Bundle nameArguments = this.getArguments();
        String str = "";
        if (nameArguments != null) {
            String string = nameArguments.getString("overview_name");
            if (string != null) {
                str = string;
            }
        }
        // The provider is scoped to the activity, so this dialog gets the same overview view model
        // instance as anything else in that activity.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(ShoppingListOverviewViewModel.class);
        tf.b_2.g(viewModel, "ViewModelProvider(requir…iewViewModel::class.java]");
        this.shoppingListOverviewViewModel = (ShoppingListOverviewViewModel) viewModel;
        // Each lookup goes through getView, which by this callback holds the layout returned from
        // onCreateView.
        View optionsRoot = this.getView();
        ((RadioGroup) (optionsRoot == null ? null : optionsRoot.findViewById(R.id.rb_copy_options))).setOnCheckedChangeListener(new CheckedChangeListener(this));
        View okRoot = this.getView();
        ((MaterialButton) (okRoot == null ? null : okRoot.findViewById(R.id.btn_action_ok))).setOnClickListener(new MultiActionClickListener(this, overviewId, str));
        View cancelRoot = this.getView();
        ((MaterialButton) (cancelRoot != null ? cancelRoot.findViewById(R.id.btn_cancel) : null)).setOnClickListener(new ClickDispatcher(this));
    }
}
