/*
 * Links the video timeline seek bar to the BrochureView. Dragging the thumb sets the view's scroll
 * progress. A drag pauses playback that was running and resumes it on release.
 */
package app.brochure2;

import android.widget.SeekBar;

import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;

import tf.Intrinsics;

public final class TimelineSeekBarListener
        implements SeekBar.OnSeekBarChangeListener {
    public TimelineSeekBarListener(FlipToolFragment flipToolFragment) {
        this.fragment = flipToolFragment;
    }

    public final FlipToolFragment fragment;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes are applied, so progress set in code does not feed back into the
        // scroll position.
        if (fromUser) {
            BrochureView brochureView2 = this.fragment.brochureView;
            if (brochureView2 == null) {
                Intrinsics.p("brochureView");
                throw null;
            }
            float f2 = progress;
            // Progress is divided by 100 to give a fraction, so 25 becomes 0.25f.
            f2 /= (float)100;
            brochureView2.setScrollProgress(f2);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        BrochureView brochureView = this.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        }
        // Paused with a dedicated state rather than a plain pause, so the release handler can tell
        // this pause apart.
        if (brochureView.isVideoState(VideoPlaybackState.PLAYING)) {
            BrochureView brochureView2 = this.fragment.brochureView;
            if (brochureView2 == null) {
                Intrinsics.p("brochureView");
                throw null;
            }
            brochureView2.setVideoState(VideoPlaybackState.PAUSED_TIMELINE_SCROLL, false);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        BrochureView brochureView = this.fragment.brochureView;
        if (brochureView == null) {
            Intrinsics.p("brochureView");
            throw null;
        }
        // Only the timeline pause is undone, so video that was already paused before the drag
        // stays paused after it.
        if (brochureView.isVideoState(VideoPlaybackState.PAUSED_TIMELINE_SCROLL)) {
            BrochureView brochureView2 = this.fragment.brochureView;
            if (brochureView2 == null) {
                Intrinsics.p("brochureView");
                throw null;
            }
            brochureView2.setVideoState(VideoPlaybackState.PLAYING, false);
        }
    }
}
