/*
 * Routes the keyboard action key of three screens, plus one plain callback, to per-screen
 * handlers. The constructor that was called fixes a kind code: 0 for the flip tool comment, 1 for
 * shopping list search, 2 for the list creation dialog, 3 for the callback. That code decides how
 * the stored Object target is cast and which handler runs. Every handler acts only on
 * IME_ACTION_DONE (6), and any other action returns false so it is not consumed.
 */
package app.brochure2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.google.android.material.button.MaterialButton;

import app.sharing.dialogs.ShoppingListCreationDialog;
import app.shoppinglist.ui.ShoppingListFragment;
import tf.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * One class with four constructors stands in for four separate listeners, and the target's type
 * always matches its kind.
 */
public final class BrochureEditorActionListener implements TextView.OnEditorActionListener {
    public BrochureEditorActionListener(FlipToolFragment flipToolFragment) {

        kind = 0;
        target = flipToolFragment;
    }


    /**
     * Held as Object and cast back in onEditorAction according to kind.
     */
    public final Object target;
    public final int kind;

    public BrochureEditorActionListener(ShoppingListFragment shoppingListFragment) {
        kind = 1;
        target = shoppingListFragment;
    }


    public BrochureEditorActionListener(ShoppingListCreationDialog shoppingListCreationDialog) {
        kind = 2;
        target = shoppingListCreationDialog;
    }


    public BrochureEditorActionListener(Function0 it) {

        target = it;
        kind = 3;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {


        switch (kind) {
            case 0:
                FlipToolFragment flipToolFragment = (FlipToolFragment)target;
                return BrochureEditorActionListener.onCommentEditorAction(flipToolFragment, textView, actionId, keyEvent);
            case 1:
                ShoppingListFragment shoppingListFragment = (ShoppingListFragment)target;
                return BrochureEditorActionListener.onSearchEditorAction(shoppingListFragment, textView, actionId, keyEvent);
            case 2:
                ShoppingListCreationDialog shoppingListCreationDialog = (ShoppingListCreationDialog)target;
                return BrochureEditorActionListener.onCreateEditorAction(shoppingListCreationDialog, textView, actionId, keyEvent);
            // Kind 3 calls the stored callback on Done and returns false even then, so the action
            // is not reported as handled.
            default:
                Function0 it = (Function0)target;

                Intrinsics.h(it, "$onEditFinish");

                if (actionId == 6) {
                    it.invoke();
                }
                return false;
        }
    }

    /**
     * Reads the comment field, hides the keyboard, applies the text as the custom comment and
     * closes the quantity slider drawer. This mirrors applyCustomComment in
     * BrochureActionClickListener, but reads the field directly rather than pendingQuery.
     */
    private static final boolean onCommentEditorAction(FlipToolFragment flipToolFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.h(flipToolFragment, "this$0");
        if (actionId != 6) {
            return false;
        }
        View view = flipToolFragment.getView();
        EditText editText = (EditText) (view == null ? null : view.findViewById(R.id.et_custom_comment));
        String string = editText.getText().toString();
        View view2 = flipToolFragment.getView();
        ContextUtilsKt.hideKeyboard(view2 == null ? null : view2.findViewById(R.id.et_custom_comment));
        flipToolFragment.updateCustomComment(string);

        BrochureView brochureView = flipToolFragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        }
        brochureView.getQuantitySliderDrawer().setShown(false);
        // The only handler here that returns true, marking Done as consumed.
        return true;
    }

    /**
     * Runs a search with the trimmed text of the search field, passing false as the second
     * argument. The action is never reported as consumed.
     */
    private static final boolean onSearchEditorAction(ShoppingListFragment shoppingListFragment, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.h(shoppingListFragment, "this$0");
        if (actionId != 6) {
            return false;
        }
        EditText editText = shoppingListFragment.searchEditText;
        if (editText == null) {
            Intrinsics.p("searchEditText");
            throw null;
        }
        String string = ViewExtensionsKt.getTrimmedText(editText);
        shoppingListFragment.search(string, false);
        return false;
    }

    /**
     * Treats Done as a tap on the dialog's OK button, so the keyboard and the button share one
     * code path.
     */
    private static final boolean onCreateEditorAction(ShoppingListCreationDialog shoppingListCreationDialog, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.h(shoppingListCreationDialog, "this$0");
        View view = null;
        if (actionId != 6) {
            return false;
        }
        View view2 = shoppingListCreationDialog.getView();
        if (view2 != null) {
            view = view2.findViewById(R.id.btn_action_ok);
        }
        ((MaterialButton)view).callOnClick();
        return false;
    }
}
