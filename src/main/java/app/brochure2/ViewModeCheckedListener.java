/*
 * Reacts to each change in the mode radio group by applying the selected BrochureMode to the view
 * model at once and adjusting the always-ask checkbox. ASK forces the checkbox on, disables it and
 * dims it. Any other mode enables it at full opacity.
 */
package app.brochure2;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.BrochureMode;

import tf.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ViewModeCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public ViewModeCheckedListener(
            Function1 viewModeAction,
            CheckBox alwaysAskCheckBox,
            FlipToolFragment fragment
    ) {
        this.alwaysAskCheckBox = alwaysAskCheckBox;
        this.fragment = fragment;
    }

    public final FlipToolFragment fragment;
    public final CheckBox alwaysAskCheckBox;

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        float alpha;
        BrochureMode mode;
        CheckBox alwaysAskCheckBox = this.alwaysAskCheckBox;
        FlipToolFragment fragment = this.fragment;
        BrochureViewModel viewModel;
        Intrinsics.h(fragment, "this$0");
        // The same id-to-mode table as in ModeSelectionConfirmListener. If a mode button is added,
        // both tables have to change together.
        switch (Integer.valueOf(checkedId).intValue()) {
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
            default:
                mode = BrochureMode.DEFAULT_MODE;
        }
        // Switching away from ASK re-enables the checkbox but leaves it checked, so it has to be
        // cleared by hand.
        if (mode == BrochureMode.ASK) {
            alwaysAskCheckBox.setChecked(true);
            alwaysAskCheckBox.setEnabled(false);



            alpha = 0.3f;
        } else {
            alwaysAskCheckBox.setEnabled(true);
            alpha = 1.0f;
        }
        // 0.3f dims the disabled checkbox, and 1.0f restores full opacity.
        alwaysAskCheckBox.setAlpha(alpha);
        viewModel = fragment.brochureViewModel;
        if (viewModel == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        }


        // Passes false whatever the checkbox shows. ModeSelectionConfirmListener is the listener
        // here that passes the checkbox state.
        viewModel.setMode(
                mode,
                false);
    }
}
