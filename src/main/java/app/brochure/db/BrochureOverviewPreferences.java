/*
 * Reads and writes brochure overview display settings through SettingsStore preferences. Display
 * type is kept per sort order, and AUTO and AUTO2 are turned into concrete linear layouts on read.
 * The favorites filter is stored once and only applies to followed sort orders; every other order
 * reads the default filter and has its writes ignored.
 */
package app.brochure.db;

import android.content.Context;

import app.config2.ConfigurationRepository;
import app.follow.FollowedCompanyRepository;
import app.settings2.SettingsStore;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;

import java.util.Objects;

import tf.Intrinsics;

public final class BrochureOverviewPreferences {
    public final FollowedCompanyRepository followedCompaniesRepository;

    /**
     * Every argument except context is null-checked before being stored.
     */
    public BrochureOverviewPreferences(Context context, SettingsStore settingsRepository, FollowedCompanyRepository followedCompaniesRepository, ConfigurationRepository configurationRepository) {
        Intrinsics.h(settingsRepository, "settingsRepository");
        Intrinsics.h(followedCompaniesRepository, "followedCompaniesRepository");
        Intrinsics.h(configurationRepository, "configurationRepository");
        this.context = context;
        this.settingsRepository = settingsRepository;
        this.followedCompaniesRepository = followedCompaniesRepository;
        this.configurationRepository = configurationRepository;
    }

    public final Context context;
    public final SettingsStore settingsRepository;
    public final ConfigurationRepository configurationRepository;

    /**
     * Returns a concrete layout, never AUTO, AUTO2 or null: for example a stored AUTO under
     * MOST_CLICKED yields LINEAR_EXTRA_LARGE.
     */
    public BrochureOverviewDisplayType getDisplayType(BrochureOverviewSortOrder sortOrder) {
        Intrinsics.h(sortOrder, "sortOrder");
        BrochureOverviewDisplayType value;
        SettingsStore.Preference2<BrochureOverviewDisplayType> preference =
                (SettingsStore.Preference2<BrochureOverviewDisplayType>)
                        this.settingsRepository.getBrochureOverviewDisplayTypeBySortOrder().get(sortOrder);
        // The map may lack an entry for this sort order, so a null preference is handled rather
        // than dereferenced.
        if (preference != null) {
            value = preference.getValue();
        } else {
            value = null;
        }
        // AUTO and AUTO2 resolve to a concrete layout depending on the sort order
        if (value == BrochureOverviewDisplayType.AUTO) {
            switch (sortOrder) {
                case FOLLOWED_BROCHURES:
                    value = BrochureOverviewDisplayType.LINEAR_LARGE;
                    break;
                case MOST_CLICKED:
                    value = BrochureOverviewDisplayType.LINEAR_EXTRA_LARGE;
                    break;
                case NEWEST:
                default:
                    value = BrochureOverviewDisplayType.LINEAR;
                    break;
            }
        } else if (value == BrochureOverviewDisplayType.AUTO2) {
            // AUTO2 differs from AUTO only for NEWEST, which becomes LINEAR_LARGE instead of
            // LINEAR.
            switch (sortOrder) {
                case NEWEST:
                case FOLLOWED_BROCHURES:
                    value = BrochureOverviewDisplayType.LINEAR_LARGE;
                    break;
                case MOST_CLICKED:
                    value = BrochureOverviewDisplayType.LINEAR_EXTRA_LARGE;
                    break;
                default:
                    value = BrochureOverviewDisplayType.LINEAR;
                    break;
            }
        }
        // Reached when the sort order has no preference entry or the entry holds null; both AUTO
        // branches always assign, so only these cases fall back here.
        if (value == null) {
            value = BrochureOverviewDisplayType.LINEAR_LARGE;
        }

        return value;
    }

    /**
     * When no preference exists for the sort order the write is dropped, and getDisplayType keeps
     * returning LINEAR_LARGE for it.
     */
    public void setDisplayType(BrochureOverviewSortOrder sortOrder, BrochureOverviewDisplayType type) {
        Intrinsics.h(sortOrder, "sortOrder");
        Intrinsics.h(type, "type");
        SettingsStore.Preference2<BrochureOverviewDisplayType> preference = (SettingsStore.Preference2<BrochureOverviewDisplayType>)
                this.settingsRepository.getBrochureOverviewDisplayTypeBySortOrder().get(sortOrder);
        if (preference != null) preference.setValue(type);
    }

    /**
     * Expects brochureOverviewSortFavoritesPref to be set; when it is null this method throws
     * instead of returning.
     */
    public BrochureOverviewSortFavorites getSortFavorites() {
        SettingsStore.Preference2<BrochureOverviewSortFavorites> sortFavoritesPref = settingsRepository.brochureOverviewSortFavoritesPref;
        if (sortFavoritesPref == null) {
            Intrinsics.p("brochureOverviewSortFavorites");
            throw null;
        }
        return sortFavoritesPref.getValue();
    }

    /**
     * Only sort orders whose getFollowed() is true read the stored filter; all others get
     * DEFAULT_VALUE no matter what is stored.
     */
    public BrochureOverviewValidFilter getFavoritesFilter(BrochureOverviewSortOrder sortOrder) {
        Intrinsics.h(sortOrder, "sortOrder");
        BrochureOverviewValidFilter value;
        if (sortOrder.getFollowed()) {
            SettingsStore.Preference2<BrochureOverviewValidFilter> filterPref = settingsRepository.brochureOverviewValidFilterPref;
            if (filterPref == null) {
                Intrinsics.p("brochureOverviewFavoritesFilter");
                throw null;
            }
            value = filterPref.getValue();
        } else {
            Objects.requireNonNull(BrochureOverviewValidFilter.Companion);
            value = BrochureOverviewValidFilter.DEFAULT_VALUE;
        }
        return value;
    }

    /**
     * Mirrors getFavoritesFilter: writes for non-followed sort orders are ignored, since those
     * orders always read the default.
     */
    public void setFavoritesFilter(BrochureOverviewSortOrder sortOrder, BrochureOverviewValidFilter type) {
        Intrinsics.h(sortOrder, "sortOrder");
        Intrinsics.h(type, "type");
        if (sortOrder.getFollowed()) {
            SettingsStore.Preference2<BrochureOverviewValidFilter> filterPref = settingsRepository.brochureOverviewValidFilterPref;
            if (filterPref == null) {
                Intrinsics.p("brochureOverviewFavoritesFilter");
                throw null;
            }
            filterPref.setValue(type);
        }
    }
}
