/*
 * Delayed check that hides the search field's keyboard only when no text change has been recorded
 * for at least 15 seconds.
 */
package app.shoppinglist.ui;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.common.ContextUtilsKt;

public final class HideKeyboardIfIdle extends Lambda implements Function0 {

    public final Ref.LongRef lastInputTime;

    public final ShoppingListFragment fragment;

    public HideKeyboardIfIdle(Ref.LongRef lastInputTime, ShoppingListFragment shoppingListFragment) {
        super(0);
        this.lastInputTime = lastInputTime;
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke() {
        // The LongRef is shared with SearchTextWatcher, which stamps it on each change; input at 0
        // s with a check at 15 s hides the keyboard, while input at 10 s with that check does not.
        if (System.currentTimeMillis() - this.lastInputTime.element >= 15000L) {
            EditText editText = this.fragment.searchEditText;
            ContextUtilsKt.hideKeyboard(editText);
        }
        return Unit.INSTANCE;
    }
}
