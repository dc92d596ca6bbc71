/*
 * Applies overview settings to the list in two modes. Kind 0 takes a BrochureOverviewSortConfig
 * and syncs its display type, valid filter and favorite sorting into the current adapter,
 * redrawing only what changed. It copies the filter and favorite sorting into the repository,
 * stores the display type for the current sort order, and refreshes when favoritesOnly is set.
 * Every other kind takes a sort order and sets up the list for it: the index bar, the layout
 * manager and the item decoration. It then switches subscriptions between the news feed and the
 * overview feed, and finally shows the new-items toast.
 */
package app.brochure.overview;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewValidFilter;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.brochure.db.BrochureOverviewSortConfig;
import app.brochure.db.BrochureOverviewSource;
import app.brochure.overview2.BrochureOverviewAdapter;

public final class BrochureOverviewSortObserver implements Observer {
    public final int kind;
    public final BrochureOverviewFragment fragment;
    public final BrochureOverviewViewModel viewModel;

    /**
     * Callers pass kind directly: 0 handles a sort config, and any other value handles a sort
     * order.
     */
    public BrochureOverviewSortObserver(BrochureOverviewFragment brochureOverviewFragment, BrochureOverviewViewModel brochureOverviewViewModel, int kind) {
        this.kind = kind;
        this.fragment = brochureOverviewFragment;
        this.viewModel = brochureOverviewViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        LinearLayoutManager layoutManager;
        View view;
        switch (this.kind) {
            case 0:
                BrochureOverviewFragment brochureOverviewFragment = this.fragment;
                BrochureOverviewViewModel brochureOverviewViewModel = this.viewModel;
                BrochureOverviewSortConfig brochureOverviewSortConfig = (BrochureOverviewSortConfig) obj;
                BrochureOverviewAdapter brochureOverviewAdapter = brochureOverviewFragment.adapter;
                if (brochureOverviewAdapter != null) {
                    BrochureOverviewDisplayType brochureOverviewDisplayType = brochureOverviewSortConfig.displayType;
                    // A display type change redraws every row, using the range 0 to
                    // getItemCount().
                    if (brochureOverviewAdapter.displayType != brochureOverviewDisplayType) {
                        brochureOverviewAdapter.displayType = brochureOverviewDisplayType;
                        brochureOverviewAdapter.updateCallback.onChanged(0, brochureOverviewAdapter.getItemCount(), null);
                    }
                    BrochureOverviewValidFilter brochureOverviewValidFilter = brochureOverviewSortConfig.validFilter;
                    // A valid filter change redraws only the single row at position 0.
                    if (brochureOverviewAdapter.validFilter != brochureOverviewValidFilter) {
                        brochureOverviewAdapter.validFilter = brochureOverviewValidFilter;
                        brochureOverviewAdapter.updateCallback.onChanged(0, 1, null);
                    }
                    BrochureOverviewSortFavorites brochureOverviewSortFavorites = brochureOverviewSortConfig.sortFavorites;
                    // A change in favorite sorting also redraws only row 0. The reload itself is
                    // driven by the repository values set below.
                    if (brochureOverviewAdapter.sortFavorites != brochureOverviewSortFavorites) {
                        brochureOverviewAdapter.sortFavorites = brochureOverviewSortFavorites;
                        brochureOverviewAdapter.updateCallback.onChanged(0, 1, null);
                    }
                }
                // The repository is updated even while there is no adapter, so the next load uses
                // the new filter and favorite sorting.
                BrochureOverviewSource brochureOverviewSource = brochureOverviewViewModel.overviewRepository;
                BrochureOverviewSortFavorites brochureOverviewSortFavorites2 = brochureOverviewSortConfig.sortFavorites;
                brochureOverviewSource.sortFavorites = brochureOverviewSortFavorites2;
                BrochureOverviewValidFilter brochureOverviewValidFilter2 = brochureOverviewSortConfig.validFilter;
                brochureOverviewSource.validFilter = brochureOverviewValidFilter2;
                // The display type is saved under the view model's current sort order, so each
                // sort order keeps its own display type.
                brochureOverviewViewModel.overviewFilterStore.setDisplayType(brochureOverviewViewModel.getSortOrder(), brochureOverviewSortConfig.displayType);
                // A refresh is requested only when favoritesOnly is true; otherwise the settings
                // take effect on the next load.
                if (brochureOverviewSortConfig.favoritesOnly) {
                    brochureOverviewViewModel.refresh();
                    return;
                }
                return;
            default:
                BrochureOverviewFragment brochureOverviewFragment2 = this.fragment;
                BrochureOverviewViewModel brochureOverviewViewModel2 = this.viewModel;
                BrochureOverviewSortOrder brochureOverviewSortOrder = (BrochureOverviewSortOrder) obj;
                View view2 = brochureOverviewFragment2.getView();
                ((IndexFastScrollRecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_brochures))).setIndexBarVisibility(brochureOverviewSortOrder == BrochureOverviewSortOrder.AZ);
                View view3 = brochureOverviewFragment2.getView();
                RecyclerView recyclerView = (IndexFastScrollRecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_brochures));
                if (brochureOverviewSortOrder == BrochureOverviewSortOrder.DISCOVER) {
                    // DISCOVER uses a two-column grid, with each item's span width supplied by
                    // BrochureSpanSizeLookup. All other orders use a single-column list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(brochureOverviewFragment2.getContext(), 2);
                    gridLayoutManager.setSpanSizeLookup(new BrochureSpanSizeLookup(brochureOverviewFragment2));
                    layoutManager = gridLayoutManager;
                } else {
                    layoutManager = new LinearLayoutManager(brochureOverviewFragment2.getContext());
                }
                // A new layout manager is set on every sort order change, even when the order is
                // unchanged.
                recyclerView.setLayoutManager(layoutManager);
                View view4 = brochureOverviewFragment2.getView();
                if (view4 == null) {
                    view = null;
                } else {
                    view = view4.findViewById(R.id.rv_brochures);
                }
                RecyclerView recyclerView2 = (RecyclerView) view;
                if (brochureOverviewSortOrder == BrochureOverviewSortOrder.DISCOVER) {
                    // Removing before adding keeps the decoration from being attached twice when
                    // DISCOVER is chosen more than once.
                    recyclerView2.removeItemDecoration(brochureOverviewFragment2.getShoppingListAdapter());
                    recyclerView2.addItemDecoration(brochureOverviewFragment2.getShoppingListAdapter());
                }
                LifecycleOwner lifecycleOwner = brochureOverviewFragment2.getViewLifecycleOwner();
                // TOP_DEALS stops the overview feed, the fragment's current overview source and
                // the feedback data, and then observes the news feed with a kind 1
                // BrochureOverviewObserver.
                if (brochureOverviewSortOrder == BrochureOverviewSortOrder.TOP_DEALS) {
                    brochureOverviewFragment2.getOverviewViewModel().pagedOverviews.removeObservers(lifecycleOwner);
                    LiveData<PagedList<BrochureOverview>> liveData = brochureOverviewFragment2.brochureOverviews;
                    if (liveData != null) {
                        liveData.removeObservers(lifecycleOwner);
                    }
                    brochureOverviewFragment2.getFeedbackViewModel().getFeedbackData().removeObservers(lifecycleOwner);
                    brochureOverviewFragment2.getOverviewViewModel().pagedNews.observe(lifecycleOwner, new BrochureOverviewObserver(brochureOverviewFragment2, lifecycleOwner));
                } else {
                    // Other orders stop the news feed and the current news source. They then
                    // re-subscribe feedback data after removing its observers, so no observer is
                    // doubled.
                    brochureOverviewFragment2.getOverviewViewModel().pagedNews.removeObservers(lifecycleOwner);
                    LiveData<PagedList<NewsMessage>> liveData2 = brochureOverviewFragment2.newsMessages;
                    if (liveData2 != null) {
                        liveData2.removeObservers(lifecycleOwner);
                    }
                    brochureOverviewFragment2.getFeedbackViewModel().getFeedbackData().removeObservers(lifecycleOwner);
                    brochureOverviewFragment2.getFeedbackViewModel().getFeedbackData().observe(lifecycleOwner, new BrochureOverviewObserver(lifecycleOwner, brochureOverviewFragment2));
                    // The overview feed is observed with a kind 0 data observer that carries this
                    // sort order on to its kind 1 observers.
                    brochureOverviewFragment2.getOverviewViewModel().pagedOverviews.observe(lifecycleOwner, new BrochureOverviewDataObserver(brochureOverviewFragment2, lifecycleOwner, brochureOverviewSortOrder));
                }
                // A badge count that has no value yet is treated as 0 before the toast is shown.
                Number number = (Integer) brochureOverviewViewModel2.badgeCount.getValue();
                if (number == null) {
                    number = 0;
                }
                brochureOverviewFragment2.showNewItemsToast(number.intValue());
                return;
        }
    }
}
