package app.search3;

import com.sydara.sydara.v2.ui.search.SearchFilter;

/**
 * Receives the choice from SearchFilterDialog and passes it to the view model's filter.
 */
public final class SetFilterAction extends vk.i_2 implements uk.l_2<SearchFilter, kk.l_2> {

    public final SearchFragment fragment;

    public SetFilterAction(final SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public kk.l_2 g(final SearchFilter searchFilter) {
        fragment.getSearchResultsViewModel().filter.j(searchFilter);
        return kk.l_2.a;
    }
}
