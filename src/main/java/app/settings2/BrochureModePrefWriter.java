/*
 * Stores an enum value as its constant name under the given key; the matching reader parses that
 * name back with valueOf.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BrochureModePrefWriter extends Lambda implements Function2
{
    public final SettingsStore this$0;
    
    public BrochureModePrefWriter(final SettingsStore settingsStore) {
        super(2);
        this.this$0 = settingsStore;
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        final String s = (String)o;
        final Enum enum1 = (Enum)o2;
        Intrinsics.checkNotNullParameter(s, "key");
        // A null value is rejected here, before the editor is opened, so nothing is written for
        // it.
        Intrinsics.checkNotNullParameter(enum1, "value");
        this.this$0.prefs.edit().putString(s, enum1.name()).apply();
        return Unit.INSTANCE;
    }
}
