/*
 * Reads the default video playback speed, kept as an enum constant name, and returns
 * VideoPlaybackSpeed.DEFAULT when the key is unset or its name no longer parses.
 */
package app.settings2;

import android.content.SharedPreferences;

import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoSpeedPrefReader extends Lambda implements Function1
{
    public final SettingsStore this$0;
    
    @Override
    public Object invoke(final Object o) {
        final String key = (String)o;
        Intrinsics.checkNotNullParameter(key, "key");
        VideoPlaybackSpeed value = VideoPlaybackSpeed.DEFAULT;
        try {
            final SharedPreferences prefs = this.this$0.prefs;
            String s;
            if ((s = prefs.getString(key, null)) == null) {
                // value still holds DEFAULT here, so an unset key parses to DEFAULT.
                s = value.name();
            }
            Intrinsics.checkNotNullExpressionValue(s, "prefs.getString(key, null) ?: defaultValue().name");
            // An unknown name throws inside the try, and the catch leaves DEFAULT as the result.
            final VideoPlaybackSpeed valueOf = VideoPlaybackSpeed.valueOf(s);
            if (valueOf != null) {
                value = valueOf;
            }
        }
        catch (Exception ex) {
            // unknown stored name: keep the default
        }
        return value;
    }
    
    public VideoSpeedPrefReader(final SettingsStore settingsStore) {
        super(1);
        this.this$0 = settingsStore;
    }
}
