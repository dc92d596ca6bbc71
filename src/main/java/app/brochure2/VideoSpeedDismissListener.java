/*
 * Resumes video playback when the video speed dialog is dismissed, but only if the view model is
 * in video mode and the video was paused for that dialog. It pairs with BrochureObserver kind 10,
 * which pauses a playing video with PAUSED_VIDEO_SPEED_DIALOG before showing the dialog.
 */
package app.brochure2;

import android.content.DialogInterface;

import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;
import kotlin.jvm.internal.Intrinsics;

public final class VideoSpeedDismissListener implements DialogInterface.OnDismissListener {
    public final FlipToolFragment fragment;

    public VideoSpeedDismissListener(FlipToolFragment brochureFragment) {
        this.fragment = brochureFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        FlipToolFragment brochureFragment = this.fragment;
        FlipToolFragment companion = FlipToolFragment.NONE;
        Intrinsics.checkNotNullParameter(brochureFragment, "this$0");
        BrochureViewModel brochureViewModel = brochureFragment.brochureViewModel;
        if (brochureViewModel != null) {
            // Outside video mode nothing happens, but the view model must still be assigned or the
            // call throws.
            if (brochureViewModel.isVideoMode()) {
                BrochureView brochureView = brochureFragment.brochureView;
                if (brochureView != null) {
                    // A video that was already paused for another reason when the dialog opened
                    // keeps its state and stays paused.
                    if (brochureView.isVideoState(VideoPlaybackState.PAUSED_VIDEO_SPEED_DIALOG)) {
                        brochureFragment.startVideoPlayback(false);
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("brochureView");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("brochureViewModel");
        throw null;
    }
}
