/*
 * Reads a boolean preference from the owning SettingsStore's SharedPreferences, falling back to a
 * supplied default when the key is absent.
 */
package app.settings2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BoolPrefReader extends Lambda implements Function1
{
    public final SettingsStore this$0;
    public final Function0<Boolean> $defaultSupplier;
    
    @Override
    public Object invoke(final Object o) {
        final String s = (String)o;
        Intrinsics.checkNotNullParameter(s, "key");
        final SharedPreferences prefs = this.this$0.prefs;
        // The default supplier is invoked on every read, even when the key is stored, so it should
        // stay cheap.
        return prefs.getBoolean(s, this.$defaultSupplier.invoke().booleanValue());
    }
    
    public BoolPrefReader(final SettingsStore settingsStore, final Function0<Boolean> function0) {
        super(1);
        this.this$0 = settingsStore;
        this.$defaultSupplier = function0;
    }
}
