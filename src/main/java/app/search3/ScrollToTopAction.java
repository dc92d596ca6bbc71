package app.search3;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;

public final class ScrollToTopAction extends vk.i_2 implements uk.a_2<kk.l_2> {

    public final SearchFragment fragment;

    public ScrollToTopAction(final SearchFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kk.l_2 a() {
        // This needs the fragment's view and result list. If either is missing, a
        // NullPointerException is thrown.
        final RecyclerView resultsRecyclerView = fragment.getView().findViewById(R.id.rv_search_results);
        resultsRecyclerView.k0(0);
        return kk.l_2.a;
    }
}
