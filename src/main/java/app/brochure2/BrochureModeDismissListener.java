/*
 * Decides, when the brochure mode dialog is dismissed, whether a video paused for that dialog
 * should resume. It maps the checked radio button to a mode the same way the cancel listener does,
 * but only uses it to choose whether to call startVideoPlayback. If the same dialog is cancelled,
 * Android runs its cancel listener before its dismiss listener.
 */
package app.brochure2;

import android.content.DialogInterface;
import android.widget.RadioGroup;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureModeDismissListener implements DialogInterface.OnDismissListener {
    public final FlipToolFragment fragment;
    public final RadioGroup radioGroup;

    public BrochureModeDismissListener(FlipToolFragment brochureFragment, Function1 function1, RadioGroup radioGroup) {
        this.fragment = brochureFragment;
        this.radioGroup = radioGroup;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FlipToolFragment brochureFragment = this.fragment;
        RadioGroup radioGroup = this.radioGroup;
        FlipToolFragment companion = FlipToolFragment.NONE;
        Intrinsics.checkNotNullParameter(brochureFragment, "this$0");
        BrochureView brochureView = brochureFragment.brochureView;
        if (brochureView != null) {
            // Playback is only touched when the video was paused with PAUSED_BROCHURE_MODE_DIALOG.
            // A video that is playing, or paused for another reason such as the speed dialog, is
            // left alone.
            if (brochureView.isVideoState(VideoPlaybackState.PAUSED_BROCHURE_MODE_DIALOG)) {
                BrochureMode brochureMode = BrochureMode.ASK;
                BrochureMode selectedMode = BrochureMode.DEFAULT_MODE;
                // With no button checked, selectedMode stays DEFAULT_MODE, and that constant's
                // isVideo() result decides what happens next.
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
                // Only a video selection restarts playback, with the flag set to false. Picking a
                // non-video mode returns and leaves the video paused in its dialog state.
                if (selectedMode.isVideo()) {
                    brochureFragment.startVideoPlayback(false);
                    return;
                }
                return;
            }
            return;
        }
        // An unset brochureView throws UninitializedPropertyAccessException here, even when no
        // video is involved.
        Intrinsics.throwUninitializedPropertyAccessException("brochureView");
        throw null;
    }
}
