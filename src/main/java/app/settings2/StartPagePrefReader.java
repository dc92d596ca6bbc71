/*
 * Reads the start page choice, stored as an enum constant name, and parses it back, falling back
 * to the remote config's default start page when the key is missing or names no constant.
 */
package app.settings2;

import android.content.SharedPreferences;

import com.sydara.sydara.v2.ui.settings.StartPageChoice;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StartPagePrefReader extends Lambda implements Function1
{
    public final SettingsStore this$0;
    public final SettingsStore $defaultsSource;
    
    @Override
    public Object invoke(final Object o) {
        final String key = (String)o;
        Intrinsics.checkNotNullParameter(key, "key");
        // Taken before the try so that an unparseable stored name still yields the remote default
        // instead of an exception.
        StartPageChoice startPageChoice = this.$defaultsSource.remoteConfig.getDefaultStartPage();
        try {
            final SharedPreferences prefs = this.this$0.prefs;
            String s;
            // A missing key is replaced by the remote default's name, which always parses, so an
            // unset preference gets that choice.
            if ((s = prefs.getString(key, null)) == null) {
                s = this.$defaultsSource.remoteConfig.getDefaultStartPage().name();
            }
            Intrinsics.checkNotNullExpressionValue(s, "prefs.getString(key, null) ?: defaultValue().name");
            final StartPageChoice valueOf = StartPageChoice.valueOf(s);
            if (valueOf != null) {
                startPageChoice = valueOf;
            }
        }
        catch (Exception ex) {
            // unknown stored name: keep the default
        }
        return startPageChoice;
    }
    
    public StartPagePrefReader(final SettingsStore settingsStore, final SettingsStore settingsStore2) {
        super(1);
        this.this$0 = settingsStore;
        this.$defaultsSource = settingsStore2;
    }
}
