/*
 * Reads the favorites sort option saved under a given key as an enum constant name. An absent key
 * yields DEFAULT_VALUE's name, and any exception while reading or parsing also yields
 * DEFAULT_VALUE, so the caller always gets a constant.
 */
package app.settings2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;

import java.util.Objects;

public final class SortFavoritesReader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SettingsStore prefs;

    public SortFavoritesReader(SettingsStore prefs) {
        super(1);
        this.prefs = prefs;
    }


    @Override
    public Object invoke(Object o) {
        String key = (String) o;
        BrochureOverviewSortFavorites sortFavorites = null;
        tf.b_2.h(key, "key");
        Objects.requireNonNull(BrochureOverviewSortFavorites.Companion);
        BrochureOverviewSortFavorites defaultValue = BrochureOverviewSortFavorites.DEFAULT_VALUE;

        try {
            // A missing key yields null here and is replaced with the default's name before
            // parsing.
            String string = prefs.prefs.getString(key, null);
            if (string == null) {
                string = BrochureOverviewSortFavorites.DEFAULT_VALUE.name();
            }
            tf.b_2.g(string, "prefs.getString(key, null) ?: defaultValue().name");
            // A stored name that matches no constant makes valueOf throw; the catch below then
            // leaves sortFavorites null.
            sortFavorites = BrochureOverviewSortFavorites.valueOf(string);
        } catch (Exception e) {
            // An unknown stored name falls back to the default value.
        }

        // For example, a stored value of DATE returns DATE, while an unknown stored name returns
        // defaultValue.
        return sortFavorites != null ? sortFavorites : defaultValue;
    }
}
