/*
 * Writes a boolean preference into the owning store's SharedPreferences under the given key and
 * returns Unit.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BoolPrefWriter extends Lambda implements Function2
{
    public final SettingsStore this$0;
    
    public BoolPrefWriter(final SettingsStore settingsStore) {
        super(2);
        this.this$0 = settingsStore;
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        final String s = (String)o;
        final boolean booleanValue = (Boolean)o2;
        Intrinsics.checkNotNullParameter(s, "key");
        // apply() updates the in-memory preferences at once and persists to disk asynchronously;
        // the store's change listener then refreshes the matching Preference2.
        this.this$0.prefs.edit().putBoolean(s, booleanValue).apply();
        return Unit.INSTANCE;
    }
}
