/*
 * List item wrapping a SearchResult for diffing: identity is the result id, content is full
 * equality of the result.
 */
package search;

import adapter.ListItem;

import com.sydara.sydara.v2.search.searchresult.SearchResult;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultItem extends ListItem {
    public final SearchResult searchResult;

    public SearchResultItem(SearchResult searchResult) {
        super(0, false, false, 7);
        Intrinsics.checkNotNullParameter(searchResult, "searchResult");
        this.searchResult = searchResult;
    }

    @Override
    public boolean isContentSame(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Casts other to SearchResultItem, so comparing against another ListItem type throws
        // ClassCastException.
        return Intrinsics.areEqual(this.searchResult, ((SearchResultItem) other).searchResult);
    }

    @Override
    public boolean isSameItem(ListItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Ids are unboxed, so a null id throws NullPointerException; results with equal ids but
        // different fields are the same item yet not the same content.
        return this.searchResult.getId().longValue() == ((SearchResultItem) other).searchResult.getId().longValue();
    }
}
