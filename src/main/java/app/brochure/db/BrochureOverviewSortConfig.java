/*
 * Immutable bundle of overview choices: a favorites sort mode, a validity filter, a display type
 * and a favoritesOnly flag.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;

import tf.b_2;

public final class BrochureOverviewSortConfig {

    public final BrochureOverviewSortFavorites sortFavorites;
    public final BrochureOverviewValidFilter validFilter;
    public final BrochureOverviewDisplayType displayType;
    public final boolean favoritesOnly;

    public BrochureOverviewSortConfig(
            BrochureOverviewSortFavorites sortFavorites,
            BrochureOverviewValidFilter validFilter,
            BrochureOverviewDisplayType displayType,
            boolean favoritesOnly) {
        // Each of the three object arguments goes to b_2.h with its parameter name before any
        // field is set; the boolean favoritesOnly does not.
        b_2.h(sortFavorites, "sortFavorites");
        b_2.h(validFilter, "validFilter");
        b_2.h(displayType, "displayType");
        this.sortFavorites = sortFavorites;
        this.validFilter = validFilter;
        this.displayType = displayType;
        this.favoritesOnly = favoritesOnly;
    }
}
