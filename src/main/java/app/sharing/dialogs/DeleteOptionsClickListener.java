package app.sharing.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import com.sydara.sydara.R;

import app.shoppinglist.ui.ShoppingListViewModel2;

/**
 * An actionType of 0 deletes according to the checked option and then calls V0. Any other value
 * only calls V0.
 */
public final class DeleteOptionsClickListener implements View.OnClickListener {

    public final int actionType;

    public final ShoppingSummaryDeleteDialog dialog;

    @Override
    public final void onClick(View view) {
        int i10  = actionType;
        if (i10 == 0) {
            ShoppingSummaryDeleteDialog this$0 = dialog;
            final int NO_ARG                     = ShoppingSummaryDeleteDialog.NO_ARG;
            {
                tf.b_2.h(this$0, "this$0");
                Bundle b      = this$0.getArguments();
                // When there are no arguments, the key is 0.
                long   key    = b == null ? 0L : b.getLong("summary_key");
                View   view2 = this$0.getView();
                // A null root view makes this cast yield null, and the call on it throws.
                switch (((RadioGroup) (view2 == null ? null
                        : view2.findViewById(R.id.rg_delete_options))).getCheckedRadioButtonId()) {
                    case R.id.rb_delete_all:
                        // The two booleans are (completed only, expired only); passing both as
                        // false deletes every item.
                        ShoppingListViewModel2.deleteSummaryItems(this$0.getViewModel(), key, false, false, 6);
                        break;
                    case R.id.rb_delete_completed:
                        ShoppingListViewModel2.deleteSummaryItems(this$0.getViewModel(), key, true, false, 4);
                        break;
                    case R.id.rb_delete_expired:
                        ShoppingListViewModel2.deleteSummaryItems(this$0.getViewModel(), key, false, true, 2);
                        break;
                    // When no option is checked, nothing is deleted, but V0 still runs.
                    default:
                        break;
                }
                this$0.dismiss();
            }
        } else {
            ShoppingSummaryDeleteDialog this$02 = dialog;
            final int NO_ARG                     = ShoppingSummaryDeleteDialog.NO_ARG;
            {
                tf.b_2.h(this$02, "this$0");
                this$02.dismiss();
            }
        }
    }

    public DeleteOptionsClickListener(ShoppingSummaryDeleteDialog shoppingsummarydeletedialog, int i) {
        actionType = i;
        dialog = shoppingsummarydeletedialog;
    }
}
