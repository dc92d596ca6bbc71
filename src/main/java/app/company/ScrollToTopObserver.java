/*
 * Adapter observer for the company RecyclerView that scrolls the list to the top whenever rows are
 * inserted.
 */
package app.company;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;

/**
 * Moves the company list back to its first position, except during onboarding.
 */
public final class ScrollToTopObserver extends RecyclerView.AdapterDataObserver {
    public final CompanyListFragment fragment;

    /**
     * Only inserts trigger this; changes, moves and removals leave the scroll position as it is.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Onboarding is excluded so that the list does not jump while the user is picking
        // companies there.
        if (this.fragment.getDisplayType() != CompanyDisplayType.ONBOARDING) {
            View view = this.fragment.getView();
            ((IndexFastScrollRecyclerView) (view == null ? null : view.findViewById(R.id.rv_companies))).scrollToPosition(0);
        }
    }

    public ScrollToTopObserver(CompanyListFragment fragment) {
        this.fragment = fragment;
    }
}
