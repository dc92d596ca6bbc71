package search2;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;

import kotlin.jvm.internal.Intrinsics;

public final class SearchParams {
    public Company company;
    public boolean enabled;
    public SearchSuggestion suggestion;
    public SearchTab tab;
    public String title;
    public Integer limit;

    /**
     * Mask 63 sets all six bits, so every field takes its default: empty title, enabled true,
     * everything else null.
     */
    public SearchParams() {
        this(null, null, null, null, false, null, 63);
    }

    // Each set bit of i10 replaces the matching argument with its default.
    public SearchParams(String title, SearchSuggestion searchSuggestion, SearchTab searchTab, Company company, boolean z10, Integer num, int i10) {
        if ((i10 & 1) != 0) {
            title = "";
        }
        // The check runs after defaulting, so a null title is accepted only when bit 1 is set.
        Intrinsics.checkNotNullParameter(title, "title");
        SearchSuggestion suggestion = (i10 & 2) != 0 ? null : searchSuggestion;
        SearchTab tab = (i10 & 4) != 0 ? null : searchTab;
        Company company1 = (i10 & 8) != 0 ? null : company;
        // This default is true, not false. For example, mask 17 gives an empty title and enabled
        // true while keeping the other passed values.
        boolean enabled = (i10 & 16) != 0 ? true : z10;
        Integer limit = (i10 & 32) != 0 ? null : num;
        this.title = title;
        this.suggestion = suggestion;
        this.tab = tab;
        this.company = company1;
        this.enabled = enabled;
        this.limit = limit;
    }

    /** Position of the catalog category that a category row stands for, or null. */
    public Integer searchCategory;

    /** Whether the row shows its divider: the Kotlin callers' name for {@link #enabled}. */
    public boolean getShowDivider() {
        return enabled;
    }

    public void setShowDivider(boolean showDivider) {
        this.enabled = showDivider;
    }

    /** The text that the row stands for: its suggestion's title, else its own title. */
    public String getQuery() {
        return suggestion != null ? suggestion.getTitle() : title;
    }
}
