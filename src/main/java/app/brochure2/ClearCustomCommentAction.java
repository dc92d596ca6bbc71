/*
 * Empties the FlipToolFragment's custom comment text field when invoked as a Kotlin no-argument
 * function.
 */
package app.brochure2;

import android.view.View;
import android.widget.EditText;

import com.sydara.sydara.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCustomCommentAction extends Lambda
        implements Function0 {
    public ClearCustomCommentAction(FlipToolFragment flipToolFragment) {
        super(0);
        fragment = flipToolFragment;
    }

    public final FlipToolFragment fragment;

    @Override
    public Object invoke() {

        // The field is looked up afresh from the fragment's current view on each call.
        View view = fragment.getView();
        ((EditText) (view == null ? null : view.findViewById(
                R.id.et_custom_comment))).setText("");
        return Unit.INSTANCE;
    }
}
