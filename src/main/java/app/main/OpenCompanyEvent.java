/*
 * Immutable event naming a company by id, with an optional CompanyTab and a flag for whether it
 * came from search; equality and hash cover all three fields.
 */
package app.main;

import app.company2.CompanyTab;

public final class OpenCompanyEvent {
    public final long id;
    public final CompanyTab tab;
    public final boolean fromSearch;

    public OpenCompanyEvent(long id, CompanyTab tab, boolean fromSearch) {
        this.id = id;
        this.tab = tab;
        this.fromSearch = fromSearch;
    }

    // The tab argument is not used here; the event is always created without a tab
    public OpenCompanyEvent(long id, CompanyTab tab, boolean fromSearch, int mask) {
        // Bit value 4 forces fromSearch to false, so mask 4 with fromSearch true still yields
        // false.
        boolean rawFromSearch = (mask & 4) != 0 ? false : fromSearch;

        this.id = id;
        this.tab = null;
        this.fromSearch = rawFromSearch;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OpenCompanyEvent)) {
            return false;
        }

        OpenCompanyEvent other = (OpenCompanyEvent) obj;
        if (id != other.id) {
            return false;
        }
        if (tab != other.tab) {
            return false;
        }
        return fromSearch == other.fromSearch;
    }

    @Override
    public int hashCode() {
        // Example: id 5, tab null, fromSearch true gives 5, then 31*5+0 = 155, then 31*155+1 =
        // 4806.
        int result = Long.hashCode(id);
        result = 31 * result + ((tab == null) ? 0 : tab.hashCode());
        result = 31 * result + (fromSearch ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OpenCompanyEvent(id=" + id + ", tab=" + tab + ", fromSearch=" + fromSearch + ')';
    }
}
