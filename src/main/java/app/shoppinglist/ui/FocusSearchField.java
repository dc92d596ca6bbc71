/*
 * Runnable that gives the fragment's search field focus and then shows the soft keyboard for it.
 */
package app.shoppinglist.ui;

import android.widget.EditText;

import app.common.ContextUtilsKt;

public final class FocusSearchField implements Runnable {

    public final ShoppingListFragment fragment;

    public FocusSearchField(ShoppingListFragment shoppingListFragment) {
        this.fragment = shoppingListFragment;
    }

    @Override
    public final void run() {
        EditText editText = this.fragment.searchEditText;
        // Focus is requested before the keyboard call, and both steps read the field from the
        // fragment at run time.
        editText.requestFocus();
        EditText editText2 = this.fragment.searchEditText;
        ContextUtilsKt.showKeyboard(editText2);
    }
}
