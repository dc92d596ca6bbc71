/*
 * Receives the filter chosen in SearchFilterDialog and posts it to the search view model's filter
 * LiveData, so the dialog callback may run on any thread.
 */
package app.search3;

import com.sydara.sydara.v2.ui.search.SearchFilter;

public final class SetFilterAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SearchFilter, kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;

    public SetFilterAction(final BrandSearchResultsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(final SearchFilter searchFilter) {
        fragment.getSearchResultsViewModel().filter.postValue(searchFilter);
        return kotlin.Unit.INSTANCE;
    }
}
