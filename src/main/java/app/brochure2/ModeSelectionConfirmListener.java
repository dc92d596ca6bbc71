/*
 * Applies the viewing mode picked in the mode selection dialog when its confirm button is tapped.
 * It maps the checked radio button to a BrochureMode and passes it to the view model's setMode,
 * together with the state of the always-ask checkbox. It then dismisses the dialog. The fragment,
 * radio group, checkbox and dialog are kept as fields for use at tap time.
 */
package app.brochure2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.BrochureMode;

import tf.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ModeSelectionConfirmListener implements View.OnClickListener {
    public ModeSelectionConfirmListener(
            FlipToolFragment fragment,
            Function1 callback,
            RadioGroup modeGroup,
            CheckBox alwaysAskCheckBox,
            AlertDialog dialog
    ) {
        this.fragment = fragment;
        this.modeGroup = modeGroup;
        this.alwaysAskCheckBox = alwaysAskCheckBox;
        this.dialog = dialog;
    }

    public final FlipToolFragment fragment;
    public final RadioGroup modeGroup;
    public final CheckBox alwaysAskCheckBox;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        BrochureViewModel viewModel;
        FlipToolFragment then = fragment;
        BrochureMode mode;
        RadioGroup modeGroup = this.modeGroup;
        CheckBox alwaysAskCheckBox = this.alwaysAskCheckBox;
        AlertDialog alertDialog = dialog;
        Intrinsics.h(then, "this$0");


        // The view model is read at tap time, and a null one ends the tap in an exception before
        // the mode is resolved or the dialog dismissed.
        viewModel = then.brochureViewModel;
        if (viewModel == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        }
        switch (Integer.valueOf(modeGroup.getCheckedRadioButtonId())) {
            case R.id.btn_mode_vertical:
                mode = BrochureMode.VERTICAL;
                break;
            case R.id.btn_mode_horizontal:
                mode = BrochureMode.HORIZONTAL;
                break;
            case R.id.btn_mode_video:
                mode = BrochureMode.VERTICAL_VIDEO;
                break;
            case R.id.btn_mode_always_ask:
                mode = BrochureMode.ASK;
                break;
            // Reached when no button is checked (-1) or the id is not one of the four mode
            // buttons.
            default:
                mode = BrochureMode.DEFAULT_MODE;
        }
        // Unlike ViewModeCheckedListener, which passes false on each radio change, this passes the
        // checkbox state as the second argument.
        viewModel.setMode(
            mode,
            alwaysAskCheckBox.isChecked());
        alertDialog.dismiss();
    }
}
