/*
 * Records the brochure mode picked in the mode dialog when that dialog is cancelled. It reads the
 * checked radio button of the captured group at cancel time and passes the matching BrochureMode
 * to the fragment's view model, with false as the second argument.
 */
package app.brochure2;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.BrochureMode;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureModeCancelListener implements DialogInterface.OnCancelListener {
    public final FlipToolFragment fragment;
    public final RadioGroup radioGroup;

    public BrochureModeCancelListener(FlipToolFragment brochureFragment, Function1 function1, RadioGroup radioGroup) {
        this.fragment = brochureFragment;
        this.radioGroup = radioGroup;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        FlipToolFragment brochureFragment = this.fragment;
        RadioGroup radioGroup = this.radioGroup;
        FlipToolFragment companion = FlipToolFragment.NONE;
        Intrinsics.checkNotNullParameter(brochureFragment, "this$0");
        BrochureViewModel brochureViewModel = brochureFragment.brochureViewModel;
        BrochureMode brochureMode = BrochureMode.ASK;
        if (brochureViewModel != null) {
            BrochureMode selectedMode = BrochureMode.DEFAULT_MODE;
            // Unmatched ids keep DEFAULT_MODE, including -1, which RadioGroup returns when nothing
            // is checked. For example, checking btn_mode_video gives VERTICAL_VIDEO, and
            // btn_mode_always_ask gives ASK.
            switch (Integer.valueOf(radioGroup.getCheckedRadioButtonId()).intValue()) {
                case R.id.btn_mode_always_ask:
                    selectedMode = brochureMode;
                    break;
                case R.id.btn_mode_horizontal:
                    selectedMode = BrochureMode.HORIZONTAL;
                    break;
                case R.id.btn_mode_vertical:
                    selectedMode = BrochureMode.VERTICAL;
                    break;
                case R.id.btn_mode_video:
                    selectedMode = BrochureMode.VERTICAL_VIDEO;
                    break;
            }
            // The mode is stored even though the dialog was cancelled rather than confirmed, so
            // the current radio selection still takes effect.
            brochureViewModel.setMode(selectedMode, false);
            return;
        }
        // A null brochureViewModel throws UninitializedPropertyAccessException. That call never
        // returns, so the following throw null only ends the method for the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
        throw null;
    }
}
