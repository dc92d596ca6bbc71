/*
 * Reads the brochure mode preference, stored as an enum constant name, and maps it back to a
 * BrochureMode, using BrochureMode.DEFAULT_MODE whenever nothing usable is stored.
 */
package app.settings2;

import android.content.SharedPreferences;

import com.sydara.sydara.v2.brochure.BrochureMode;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrochureModePrefReader extends Lambda implements Function1
{
    public final SettingsStore this$0;
    
    @Override
    public Object invoke(final Object o) {
        final String key = (String)o;
        Intrinsics.checkNotNullParameter(key, "key");
        BrochureMode value = BrochureMode.DEFAULT_MODE;
        try {
            final SharedPreferences prefs = this.this$0.prefs;
            String s;
            // An absent key is treated as the default's name, so the parse below yields
            // DEFAULT_MODE.
            if ((s = prefs.getString(key, null)) == null) {
                s = BrochureMode.DEFAULT_MODE.name();
            }
            Intrinsics.checkNotNullExpressionValue(s, "prefs.getString(key, null) ?: defaultValue().name");
            // valueOf throws for a name no constant has, for example after a constant is renamed;
            // the catch below then returns the default.
            final BrochureMode valueOf = BrochureMode.valueOf(s);
            if (valueOf != null) {
                value = valueOf;
            }
        }
        catch (Exception ex) {
            // unknown stored name: keep the default
        }
        return value;
    }
    
    public BrochureModePrefReader(final SettingsStore settingsStore) {
        super(1);
        this.this$0 = settingsStore;
    }
}
