/*
 * Adapter data observer that asks the held fragment, through its static scrollToTop helper, to
 * scroll back to the top whenever rows are inserted or moved; other change events keep the current
 * scroll position.
 */
package app.brochure.overview;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

public final class BrochureOverviewRefreshObserver extends RecyclerView.AdapterDataObserver {
    public final BrochureOverviewFragment fragment;

    public BrochureOverviewRefreshObserver(BrochureOverviewFragment brochureOverviewFragment) {
        this.fragment = brochureOverviewFragment;
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        BrochureOverviewFragment.scrollToTop(this.fragment);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Reordered rows are treated like new ones, so the list starts again at its first row.
        BrochureOverviewFragment.scrollToTop(this.fragment);
    }
}
