/*
 * Holds one snapshot for the location dialog: the predefined city list, the current search
 * suggestions, and whether a search query is active.
 */
package app.location2;

import com.sydara.sydara.v2.user.location.AvailableLocation;

import java.util.List;

import kotlin.text.StringsKt;

public final class LocationSearchState {
    public final boolean hasSearchQuery;
    public final List<AvailableLocation> predefinedLocations;
    public final List<AvailableLocation> searchSuggestions;

    public LocationSearchState(List<AvailableLocation> list, List<AvailableLocation> list2, String str) {
        this.predefinedLocations = list;
        this.searchSuggestions = list2;
        boolean z = true;
        // A null, empty or whitespace-only query counts as no query. For example, "  " gives false
        // and "Ber" gives true.
        if (str == null || StringsKt.isBlank(str)) {
            z = false;
        }
        this.hasSearchQuery = z;
    }
}
