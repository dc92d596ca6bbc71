/*
 * Kotlin one-argument function that casts its argument to SearchFilter and posts it to the
 * fragment's search view model filter live data; postValue lets callers on any thread set it.
 */
package app.search;

import com.sydara.sydara.v2.ui.search.SearchFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectionAction extends Lambda implements Function1 {
    public final SearchFragment fragment;

    public FilterSelectionAction(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public Object invoke(Object object) {
        SearchFilter searchFilter = (SearchFilter) object;
        // The value is delivered later on the main thread, so observers of the filter see it after
        // this call returns.
        this.fragment.getSearchViewModel().filter.postValue(searchFilter);
        return Unit.INSTANCE;
    }
}
