package app.brochure2;

import app.settings2.SettingsStore;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;

/**
 * The brochure video's playback speed as the flip tool's speed dialog reads it
 * (videoSpeed.getSpeedState()) and writes it (videoPrefs.getPlaybackSpeed().set(..)): the user's
 * default video speed preference. The settings are looked up at call time, as the view model
 * sets them in its constructor, after its field initialisers run.
 */
public final class VideoSpeedSettings {
    private final BrochureViewModel viewModel;

    public VideoSpeedSettings(BrochureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final SettingsStore.Preference2<VideoPlaybackSpeed> getPlaybackSpeed() {
        return viewModel.settings.getDefaultVideoSpeedPref();
    }

    /** The current speed (getValue()) of the same preference. */
    public final SettingsStore.Preference2<VideoPlaybackSpeed> getSpeedState() {
        return getPlaybackSpeed();
    }
}
