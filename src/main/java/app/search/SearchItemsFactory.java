/*
 * Builds the rows of the search suggestion list as adapter ListItems, each wrapping a SearchParams
 * model. It creates header, show-more and suggestion rows and groups them into sections that start
 * with a DividerItem followed by a header. Within a section, the last suggestion row gets enabled
 * false and the earlier ones get true.
 */
package app.search;

import android.content.Context;

import app.search.SearchSuggestionAdapter.DividerItem;
import app.search.SearchSuggestionAdapter.HeaderItem;
import app.search.SearchSuggestionAdapter.ShowMoreItem;
import app.search.SearchSuggestionAdapter.SuggestionItem;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;

import adapter.ListItem;
import db.ArrayExtensionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import search2.SearchParams;

import java.util.ArrayList;
import java.util.List;

public final class SearchItemsFactory {
    public final Context context;
    public final SearchFragment fragment;
    public final SearchSuggestionAdapter listItems;
    public final IndexFastScrollRecyclerView fastScrollRecyclerView;
    public final SearchViewModel viewModel;

    public SearchItemsFactory(Context context2, SearchFragment searchFragment, SearchSuggestionAdapter searchSuggestionAdapter, SearchViewModel searchViewModel, IndexFastScrollRecyclerView indexFastScrollRecyclerView) {
        Intrinsics.checkNotNullParameter(searchViewModel, "searchViewModel");
        this.context = context2;
        this.fragment = searchFragment;
        this.listItems = searchSuggestionAdapter;
        this.viewModel = searchViewModel;
        this.fastScrollRecyclerView = indexFastScrollRecyclerView;
    }

    /**
     * Header row whose model carries only the query text and the tab.
     */
    public final HeaderItem createQueryHeader(String str, SearchTab searchTab) {
        return new HeaderItem(new SearchParams(str, null, searchTab, null, false, null, 58));
    }

    /**
     * Show-more footer built from the same query and tab as the header, so both refer to one
     * search.
     */
    public final ShowMoreItem createFilterHeader(String str, SearchTab searchTab) {
        return new ShowMoreItem(new SearchParams(str, null, searchTab, null, false, null, 58));
    }

    /**
     * Produces one SuggestionItem per suggestion, in input order, with a model that holds only the
     * suggestion. An empty input gives an empty list.
     */
    public final List<SuggestionItem> toSuggestionItems(List<SearchSuggestion> list) {
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (SearchSuggestion searchSuggestion : list) {
            arrayList.add(new SuggestionItem(new SearchParams(null, searchSuggestion, null, null, false, null, 61)));
        }
        return arrayList;
    }

    /**
     * Returns a divider, the given header, then one row per company in list order. An empty
     * company list still yields the divider and the header.
     */
    public final List<ListItem> buildCompanyItems(List<Company> list, HeaderItem headerItem, SearchTab searchTab) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DividerItem());
        arrayList.add(headerItem);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Company company : list) {
            // Each company becomes a SearchSuggestion built from its id, name, logo path and
            // followed flag, with CompanyType.RETAILER and SearchSuggestionType.BRAND. The company
            // itself and the tab are also stored on the model.
            arrayList2.add(new SuggestionItem(new SearchParams(null, new SearchSuggestion(company.getId(), company.getName(), null, company.getLogoPath(), CompanyType.RETAILER, company.isFollowed(), 0, SearchSuggestionType.BRAND, 68, null), searchTab, company, false, null, 49)));
        }
        arrayList.addAll(arrayList2);
        return arrayList;
    }

    /**
     * Unlike insertHeaderAndFooter, this keeps every suggestion, adds no footer, and sets each
     * row's tab to SearchTab.LAST.
     */
    public final List<ListItem> buildSuggestionItems(List<SearchSuggestion> list, HeaderItem headerItem) {
        boolean enabled;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DividerItem());
        arrayList.add(headerItem);
        int i2 = 0;
        for (ListItem listItem : toSuggestionItems(list)) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                ArrayExtensionsKt.throwIndexOverflow();
                throw null;
            }
            SuggestionItem suggestionItem = (SuggestionItem) listItem;
            suggestionItem.model.tab = SearchTab.LAST;
            // Only the last suggestion is disabled. With three suggestions, rows 0 and 1 get
            // enabled true and row 2 gets false.
            if (i2 == list.size() - 1) {
                enabled = false;
            } else {
                enabled = true;
            }
            suggestionItem.model.enabled = enabled;
            arrayList.add(suggestionItem);
            i2 = i3;
        }
        return arrayList;
    }

    /**
     * An empty input returns an empty list, so an empty section gets no divider or header.
     */
    public final List<ListItem> insertHeaderAndFooter(List<ListItem> list, HeaderItem headerItem, ShowMoreItem showMoreItem) {
        boolean enabled;
        ArrayList arrayList = new ArrayList();
        if (!list.isEmpty()) {
            // At most five entries are kept; the footer is added when all five slots are used.
            List<ListItem> mutableList = CollectionsKt.toMutableList(CollectionsKt.take(list, 5));
            // Divider and header occupy positions 0 and 1, so the index check below counts them
            // too.
            mutableList.add(0, new DividerItem());
            mutableList.add(1, headerItem);
            int i2 = 0;
            for (Object obj : mutableList) {
                int i3 = i2 + 1;
                if (i2 < 0) {
                    ArrayExtensionsKt.throwIndexOverflow();
                    throw null;
                }
                ListItem listItem = (ListItem) obj;
                if (listItem instanceof SuggestionItem) {
                    // Only the final entry can be disabled, and only if it is a SuggestionItem.
                    // With three input rows the list has five entries, and index 4 gets enabled
                    // false.
                    if (i2 == mutableList.size() - 1) {
                        enabled = false;
                    } else {
                        enabled = true;
                    }
                    ((SuggestionItem) listItem).model.enabled = enabled;
                }
                i2 = i3;
            }
            // Subtracting the divider and header gives the number of kept rows. An input of 7
            // keeps 5 and gets the footer, while an input of 4 keeps 4 and gets none.
            if (mutableList.size() - 2 == 5) {
                mutableList.add(showMoreItem);
            }
            arrayList.addAll(mutableList);
        }
        return arrayList;
    }
}
