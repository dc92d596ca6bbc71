/*
 * Reads the display type saved under a given preference key, as the name of an enum constant. When
 * the key is absent, it falls back to the current value of the shared display type preference.
 */
package app.settings2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;

public final class DisplayTypeReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SettingsStore prefs;

    public DisplayTypeReader(SettingsStore prefs) {
        super(1);
        this.prefs = prefs;
    }


    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        tf.b_2.h(it, "it");
        SettingsStore.Preference2<BrochureOverviewDisplayType> brochureOverviewDisplayTypePref = prefs.brochureOverviewDisplayTypePref;
        if (brochureOverviewDisplayTypePref == null) {
            tf.b_2.p("brochureOverviewDisplayType");
            throw null;
        }

        // The fallback is read before the key is looked up, so the shared preference must be set
        // up even when the key holds a value.
        BrochureOverviewDisplayType defaultType = brochureOverviewDisplayTypePref.getValue();
        String result = prefs.prefs.getString(it, null);
        if (result == null) {
            result = defaultType.name();
        }

        tf.b_2.g(result, "prefs.getString(it, null) ?: default.name");
        // valueOf needs an exact constant name, such as one written by DisplayTypeWriter; any
        // other string throws IllegalArgumentException.
        return BrochureOverviewDisplayType.valueOf(result);
    }
}
