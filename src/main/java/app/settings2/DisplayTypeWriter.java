/*
 * Saves a display type under the given key as its enum constant name, the form that
 * DisplayTypeReader parses back with valueOf.
 */
package app.settings2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;

public final class DisplayTypeWriter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final SettingsStore prefs;

    public DisplayTypeWriter(SettingsStore prefs) {
        super(2);
        this.prefs = prefs;
    }


    @Override
    public Object invoke(Object o, Object o1) {
        String key = (String) o;
        BrochureOverviewDisplayType value = (BrochureOverviewDisplayType) o1;
        tf.b_2.h(key, "key");
        tf.b_2.h(value, "value");

        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without returning a result.
        prefs.prefs.edit().putString(key, value.name()).apply();
        return kotlin.Unit.INSTANCE;
    }
}
