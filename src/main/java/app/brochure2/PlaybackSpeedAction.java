/*
 * Updates the fragment's playback-speed button label whenever a new VideoPlaybackSpeed arrives,
 * formatting the speed's display name into a string resource.
 */
package app.brochure2;

import android.content.Context;
import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;
import com.google.android.material.button.MaterialButton;

public final class PlaybackSpeedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlipToolFragment fragment;

    public PlaybackSpeedAction(FlipToolFragment flipToolFragment) {
        super(1);
        this.fragment = flipToolFragment;
    }

    @Override
    public Object invoke(Object obj) {
        VideoPlaybackSpeed speed = (VideoPlaybackSpeed) obj;
        tf.b_2.h(speed, "it");

        FlipToolFragment flipToolFragment = this.fragment;
        FlipToolFragment NONE = FlipToolFragment.NONE;
        // T is the fragment's root view and may be null, for example after the view is destroyed;
        // the button lookup is then skipped.
        View view = flipToolFragment.T;

        Object switchResolution = null;
        if (view == null) {
            switchResolution = null;
        } else {
            switchResolution = view.findViewById(R.id.btn_playback_speed);
        }

        MaterialButton materialButton = (MaterialButton) switchResolution;

        // With no root view or no such button in the layout, nothing is changed.
        if (materialButton != null) {
            Context context = flipToolFragment.getContext();
            String str = null;
            // Without a context the label is set to null rather than to a formatted string. With a
            // context, the format string receives the speed's display name as its argument.
            materialButton.setText(context != null ? context.getString(R.string.video_playback_speed_format, speed.getDisplayName()) : str);
        }
        return kotlin.Unit.INSTANCE;
    }
}
