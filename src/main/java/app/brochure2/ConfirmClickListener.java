/*
 * Handles confirm taps for two unrelated dialogs through one listener class. The constructor picks
 * kind 0 or 1 and stores its three arguments as Object fields, which onClick casts back according
 * to kind. Kind 0 reads the chosen video speed from a radio group, saves it in the view model's
 * video preferences, applies it to the BrochureView and dismisses the dialog. Kind 1 opens the
 * store dialog for the brochure's publisher unless the toolbar is in the load error state.
 */
package app.brochure2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;

import company.brochure.StoreDialogFragment;
import tf.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public ConfirmClickListener(RadioGroup radioGroup, FlipToolFragment flipToolFragment, AlertDialog dialog) {
        kind = 0;
        source = radioGroup;
        target = flipToolFragment;
        host = dialog;
    }

    /**
     * source, target and host hold different types per kind: radio group, fragment and dialog for
     * kind 0, and toolbar state, overview and activity for kind 1.
     */
    public final Object host;
    public final Object source;
    public final Object target;
    public final int kind;

    public ConfirmClickListener(FlipToolActivity.ToolbarState state, BrochureOverview brochureOverview,
                                FlipToolActivity flipToolActivity) {
        kind = 1;
        this.source = state;
        target = brochureOverview;
        this.host = flipToolActivity;
    }

    @Override
    public final void onClick(View view) {

        // Any kind other than 0 takes the store dialog path.
        switch (kind) {
            case 0:
                RadioGroup radioGroup = (RadioGroup)source;
                FlipToolFragment flipToolFragment = (FlipToolFragment)target;
                AlertDialog alertDialog = (AlertDialog)host;
                ConfirmClickListener.onVideoSpeedConfirmed(radioGroup, flipToolFragment, alertDialog, view);
                break;
            default:
                FlipToolActivity.ToolbarState s = (FlipToolActivity.ToolbarState)source;
                BrochureOverview overview = (BrochureOverview)target;
                FlipToolActivity activity = (FlipToolActivity)host;
                ConfirmClickListener.showStoreDialog(s, overview, activity, view);
        }
    }

    private static final void onVideoSpeedConfirmed(RadioGroup radioGroup, FlipToolFragment flipToolFragment, AlertDialog alertDialog, View view) {
        Intrinsics.h(flipToolFragment, "this$0");

        VideoPlaybackSpeed videoPlaybackSpeed;

        // The 2x button maps to FAST1 and the 3x button to FAST2. Any other id, including -1 when
        // nothing is checked, gives DEFAULT.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.btn_video_speed_2x:
                videoPlaybackSpeed = VideoPlaybackSpeed.FAST1;
                break;
            case R.id.btn_video_speed_3x:
                videoPlaybackSpeed = VideoPlaybackSpeed.FAST2;
                break;
            default:
                videoPlaybackSpeed = VideoPlaybackSpeed.DEFAULT;
        }
        BrochureViewModel model = flipToolFragment.brochureViewModel;
        if (model == null) {
            Intrinsics.p("brochureViewModel");
            throw null;
        }
        Intrinsics.h(videoPlaybackSpeed, "speed");
        // Saved to preferences before being applied to the view, and the dialog is dismissed only
        // after both steps.
        model.videoPrefs.getPlaybackSpeed().set(videoPlaybackSpeed);
        BrochureView view2 = flipToolFragment.brochureView;
        if (view2 == null) {
            Intrinsics.p("brochureView");
            throw null;
        }
        view2.setVideoSpeed(videoPlaybackSpeed);
        alertDialog.dismiss();
    }

    private static final void showStoreDialog(FlipToolActivity.ToolbarState contentState, BrochureOverview brochureOverview,
                                              FlipToolActivity flipToolActivity, View view) {
        Intrinsics.h(contentState, "$state");
        Intrinsics.h(flipToolActivity, "this$0");
        // In the LOAD_ERROR state the tap does nothing.
        if (contentState != FlipToolActivity.ToolbarState.LOAD_ERROR) {
            long fallbackId = 0L;
            Long id;
            // Example: a non-null overview whose getId returns null gives brochureId 0, while
            // publisherRefId still comes from the overview. A null overview gives 0 for both.
            long brochureId = brochureOverview != null && (id = brochureOverview.getId()) != null ? id.longValue() : fallbackId;
            long publisherRefId = brochureOverview != null ? brochureOverview.getPublisherRefId() : fallbackId;
            FragmentManager fragmentManager = flipToolActivity.getSupportFragmentManager();
            Intrinsics.g(fragmentManager, "supportFragmentManager");
            StoreDialogFragment.showForCompany(brochureId, publisherRefId, fragmentManager);
        }
    }
}
