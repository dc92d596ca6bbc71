package app.brochure.overview;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import java.util.List;

import app.brochure.overview2.BrochureOverviewAdapter;
import app.brochure.overview2.BrochureOverviewAdapter4;
import kotlin.collections.CollectionsKt;

/**
 * One observer for the overview fragment's live data; kind picks the source it is paired with and
 * the type the value is cast to: 0 the load-failed flag, 1 the rate-us state, 2 the preference
 * banner flag, 3 the product view model's items, 4 the overview list, 5 the loaded flag, 6 the
 * badge count, 7 an opened brochure, 8 an opened URL, 9 the main page, 10 the search suggestions.
 */
public final class FragmentObserver implements Observer {
    public final BrochureOverviewFragment fragment;
    public final int kind;

    public FragmentObserver(BrochureOverviewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        BrochureOverviewFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A failed load shows the error group with its retry button.
                new ErrorGroupVisibilityUpdater(fragment).invoke();
                return;
            case 1:
            case 2:
                // Both banners of the list depend on the rate-us and preference states.
                fragment.updateAdapterFlags(fragment.adapter);
                return;
            case 3: {
                // The product rows show what is on the shopping list, so they are bound again.
                BrochureOverviewAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 4: {
                // Only the A-Z adapter lists the loaded overviews beside its paged rows.
                List<BrochureOverview> overviews = (List<BrochureOverview>) value;
                if (fragment.adapter instanceof BrochureOverviewAdapter4) {
                    ((BrochureOverviewAdapter4) fragment.adapter).setBrochures(overviews == null ? CollectionsKt.emptyList() : overviews);
                }
                return;
            }
            case 5: {
                View view = fragment.getView();
                SwipeRefreshLayout refreshLayout = view == null ? null : (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout_brochures);
                if (refreshLayout == null) {
                    return;
                }
                // The sources raise busy when a load ends (ApplyItemsTask, ReloadTask) and lower it when one
                // starts: the spinner starts while a load runs (and has not failed); it stops when the load ends.
                if (!Boolean.TRUE.equals(value)) {
                    refreshLayout.post(new RefreshStartRunnable(fragment.getOverviewViewModel().isNewsLoading, refreshLayout));
                } else {
                    refreshLayout.post(new RefreshStopRunnable(refreshLayout));
                }
                return;
            }
            case 6: {
                Integer count = (Integer) value;
                fragment.showNewItemsToast(count == null ? 0 : count);
                return;
            }
            case 7: {
                BrochurePreviewItem item = (BrochurePreviewItem) value;
                if (item == null) {
                    return;
                }
                View preview = item.preview;
                String transitionName = preview == null ? null : preview.getTransitionName();
                Intent intent = FlipToolActivity.Companion.createTransitionIntent(fragment.requireContext(), item.overview, transitionName);
                // Without a transition name there is no shared element to animate.
                if (transitionName != null) {
                    fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), preview, transitionName).toBundle());
                } else {
                    fragment.startActivity(intent, null);
                }
                return;
            }
            case 8: {
                String url = (String) value;
                if (url != null && fragment.getContext() != null) {
                    app.common.CustomTabExtensionsKt.openCustomTab(fragment.requireContext(), url, false);
                }
                return;
            }
            case 9: {
                // Coming back to the main page shows the toast of new brochures (showNewItemsToast
                // checks the page).
                Integer count = fragment.getOverviewViewModel().badgeCount.getValue();
                fragment.showNewItemsToast(count == null ? 0 : count);
                return;
            }
            default: {
                List<SearchSuggestion> suggestions = (List<SearchSuggestion>) value;
                fragment.setSuggestions(suggestions == null ? CollectionsKt.emptyList() : suggestions);
                fragment.updateSearchSuggestions();
            }
        }
    }
}
