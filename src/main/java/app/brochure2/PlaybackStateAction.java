/*
 * Keeps the play/pause button icon in step with the video's VideoPlaybackState. After each change
 * it asks the fragment to refresh its video controls.
 */
package app.brochure2;

import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState;
import com.google.android.material.button.MaterialButton;

public final class PlaybackStateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlipToolFragment fragment;

    public PlaybackStateAction(FlipToolFragment flipToolFragment) {
        super(1);
        this.fragment = flipToolFragment;
    }

    @Override
    public Object invoke(Object obj) {
        VideoPlaybackState playbackState = (VideoPlaybackState) obj;
        tf.b_2.h(playbackState, "it");

        FlipToolFragment flipToolFragment = this.fragment;
        FlipToolFragment NONE = FlipToolFragment.NONE;
        boolean isPlaying = playbackState.isPlaying();
        // The icon is picked in priority order. A playing state gets pause; otherwise FINISHED
        // gets refresh, so the user can replay; any other state gets play.
        int icon = isPlaying ? R.drawable.ic_pause_32dp : playbackState == VideoPlaybackState.FINISHED ? R.drawable.ic_refresh_32dp : R.drawable.ic_play_32dp;
        // The root view may be null, in which case no button is found and no icon is set.
        View view = flipToolFragment.T;

        Object playbackStateButton = null;
        if (view == null) {
            playbackStateButton = null;
        } else {
            playbackStateButton = view.findViewById(R.id.btn_playback_state);
        }

        MaterialButton materialButton = (MaterialButton) playbackStateButton;
        if (materialButton != null) {
            materialButton.setIconResource(icon);
        }
        // The controls are refreshed even when the button is missing, so they still follow the
        // state.
        flipToolFragment.updateVideoControls();
        return kotlin.Unit.INSTANCE;
    }
}
