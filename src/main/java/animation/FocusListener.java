/*
 * Serves four kinds of focus handling from one class, and the constructor used fixes the id that
 * onFocusChange switches on. For an input layout, gaining focus clears its error. For an edit
 * text, focus shows or hides the keyboard. For the shopping list fragment, gaining focus turns
 * catalog search on, and the toolbar catalog button follows the focus state. For the creation
 * dialog, gaining focus selects the custom-name option, clears the preset names and moves focus to
 * the OK button.
 */
package animation;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.common.ContextUtilsKt;
import app.sharing.dialogs.ShoppingListCreationDialog;
import app.shoppinglist.ui.ShoppingListFragment;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class FocusListener implements View.OnFocusChangeListener {
    /**
     * The ids are 0 for the input layout, 1 for the edit text, 2 for the fragment and 3 for the
     * dialog; target holds the matching object and is cast back by id.
     */
    public final int id;
    public final Object target;

    public FocusListener(EditText target) {
        this.id = 1;
        this.target = target;
    }

    public FocusListener(CustomTextInputLayout target) {
        this.id = 0;
        this.target = target;
    }

    public FocusListener(ShoppingListFragment target) {
        this.id = 2;
        this.target = target;
    }

    public FocusListener(ShoppingListCreationDialog target) {
        this.id = 3;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.id) {
            case 0: {
                CustomTextInputLayout this$0 = (CustomTextInputLayout) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {
                    this$0.clearError();
                }
                return;
            }
            case 1: {
                EditText editText = (EditText) this.target;
                if (z) {
                    ContextUtilsKt.showKeyboard(editText);
                } else {
                    ContextUtilsKt.hideKeyboard(editText);
                }
                return;
            }
            case 2: {
                ShoppingListFragment this$02 = (ShoppingListFragment) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (z) {
                    ShoppingCatalogSearchViewModel.setSearchActive$default(this$02.getCatalogViewModel(), false, 1);
                }
                View view2 = this$02.getView();
                // If the fragment has no view, the lookup is null and the next check throws a
                // NullPointerException.
                View findViewById = view2 == null ? null : view2.findViewById(R.id.btn_open_catalog_toolbar);
                Intrinsics.checkNotNullExpressionValue(findViewById, "btn_open_catalog_toolbar");
                // 0 is View.VISIBLE and 8 is View.GONE, so the button shows while the field has
                // focus and hides when it loses it.
                findViewById.setVisibility(z ? 0 : 8);
                return;
            }
            default: {
                ShoppingListCreationDialog this$03 = (ShoppingListCreationDialog) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (z) {
                    View view3 = this$03.getView();
                    ((RadioButton) (view3 == null ? null : view3.findViewById(R.id.rb_custom_name))).setChecked(true);
                    View view4 = this$03.getView();
                    ((RadioGroup) (view4 == null ? null : view4.findViewById(R.id.rg_shopping_list_names))).clearCheck();
                    View view5 = this$03.getView();
                    ((MaterialButton) (view5 != null ? view5.findViewById(R.id.btn_action_ok) : null)).requestFocus();
                }
                return;
            }
        }
    }
}
