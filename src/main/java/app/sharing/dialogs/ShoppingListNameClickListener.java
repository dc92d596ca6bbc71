/*
 * Handles clicks for the list creation dialog, with the reaction chosen by the mode passed at
 * construction. Mode 0 clears every selection in the list-name radio group. Any other mode
 * unchecks the custom-name radio button, drops focus from the name field and hides the keyboard
 * for that field. Each action looks its views up anew from the dialog's current view.
 */
package app.sharing.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;
import com.sydara.sydara.R;
import app.common.ContextUtilsKt;

public final class ShoppingListNameClickListener implements View.OnClickListener {
    public final int mode;
    public final ShoppingListCreationDialog dialog;

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        View missingView = null;
        switch (mode) {
            // clearCheck leaves no button in the group selected.
            case 0: {
                ShoppingListCreationDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                View root = dialog.getView();
                ((RadioGroup) (root != null ? root.findViewById(R.id.rg_shopping_list_names) : missingView))
                        .clearCheck();
                return;
            }
            default: {
                ShoppingListCreationDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                View radioRoot = dialog.getView();
                ((RadioButton) (radioRoot == null ? null : radioRoot.findViewById(R.id.rb_custom_name))).setChecked(false);
                View textRoot = dialog.getView();
                ((EditText) (textRoot == null ? null : textRoot.findViewById(R.id.et_shopping_list_name))).clearFocus();
                View keyboardRoot = dialog.getView();
                // The keyboard is hidden after focus is cleared, both for the same name field; if
                // the dialog has no view, null is passed to hideKeyboard.
                ContextUtilsKt.hideKeyboard(keyboardRoot != null ? keyboardRoot.findViewById(R.id.et_shopping_list_name) : missingView);
                return;
            }
        }
    }

    public ShoppingListNameClickListener(ShoppingListCreationDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }
}
