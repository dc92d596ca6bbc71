/*
 * Reads the brochure overview display type from the owning store's preferences, defaulting to the
 * display type the remote config currently reports when the key is absent or holds an unknown
 * name.
 */
package app.settings2;

import android.content.SharedPreferences;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisplayTypePrefReader extends Lambda implements Function1
{
    public final SettingsStore this$0;
    /**
     * Store whose remoteConfig supplies the default; onConfigure passes the same store as this$0.
     */
    public final SettingsStore $defaultsSource;
    
    @Override
    public Object invoke(final Object o) {
        final String key = (String)o;
        Intrinsics.checkNotNullParameter(key, "key");
        // The remote default is read before the try, so it is the result if parsing fails, and it
        // is read again below when no value is stored.
        BrochureOverviewDisplayType brochureOverviewDisplayType = this.$defaultsSource.remoteConfig.getBrochureOverviewDisplayType();
        try {
            final SharedPreferences prefs = this.this$0.prefs;
            String s;
            if ((s = prefs.getString(key, null)) == null) {
                s = this.$defaultsSource.remoteConfig.getBrochureOverviewDisplayType().name();
            }
            Intrinsics.checkNotNullExpressionValue(s, "prefs.getString(key, null) ?: defaultValue().name");
            final BrochureOverviewDisplayType valueOf = BrochureOverviewDisplayType.valueOf(s);
            if (valueOf != null) {
                brochureOverviewDisplayType = valueOf;
            }
        }
        catch (Exception ex) {
            // unknown stored name: keep the default
        }
        return brochureOverviewDisplayType;
    }
    
    public DisplayTypePrefReader(final SettingsStore settingsStore, final SettingsStore settingsStore2) {
        super(1);
        this.this$0 = settingsStore;
        this.$defaultsSource = settingsStore2;
    }
}
