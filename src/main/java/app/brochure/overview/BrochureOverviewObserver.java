/*
 * Observer for the overview screen with two modes, set by the order of constructor arguments. Kind
 * 0 gets a LiveData and subscribes a FragmentObserver to it. Kind 1 gets a LiveData of paged news
 * messages, replaces the fragment's news source, and installs a TopDealsAdapter with click
 * handlers on rv_brochures. It then observes the new source through an ObserverDispatcher built
 * around that adapter. BrochureOverviewSortObserver uses kind 0 for feedback data and kind 1 for
 * the top deals news feed.
 */
package app.brochure.overview;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;
import com.sydara.sydara.v2.ui.brochure.overview.TopDealsAdapter;

import app.dispatch.ObserverDispatcher;

public final class BrochureOverviewObserver implements Observer {
    public final int kind;
    public final LifecycleOwner owner;
    public final BrochureOverviewFragment fragment;

    /**
     * The (owner, fragment) argument order makes kind 0. The two constructors differ only in
     * argument order.
     */
    public BrochureOverviewObserver(LifecycleOwner lifecycleOwner, BrochureOverviewFragment brochureOverviewFragment) {
        this.kind = 0;
        this.owner = lifecycleOwner;
        this.fragment = brochureOverviewFragment;
    }

    /**
     * The (fragment, owner) argument order makes kind 1.
     */
    public BrochureOverviewObserver(BrochureOverviewFragment brochureOverviewFragment, LifecycleOwner lifecycleOwner) {
        this.kind = 1;
        this.fragment = brochureOverviewFragment;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LifecycleOwner lifecycleOwner = this.owner;
                BrochureOverviewFragment brochureOverviewFragment = this.fragment;
                LiveData liveData = (LiveData) obj;
                // The emitted LiveData is observed with the lifecycle owner held here, so the
                // subscription ends with that owner.
                liveData.observe(lifecycleOwner, new FragmentObserver(brochureOverviewFragment, 10));
                return;
            default:
                BrochureOverviewFragment brochureOverviewFragment2 = this.fragment;
                LifecycleOwner lifecycleOwner2 = this.owner;
                LiveData liveData2 = (LiveData) obj;
                LiveData<PagedList<NewsMessage>> liveData3 = brochureOverviewFragment2.newsMessages;
                // Observers on the previous news source are removed so that it stops feeding an
                // adapter that is no longer shown.
                if (liveData3 != null) {
                    liveData3.removeObservers(lifecycleOwner2);
                }
                brochureOverviewFragment2.newsMessages = liveData2;
                // A fresh adapter is built for each new news source.
                TopDealsAdapter topDealsAdapter = new TopDealsAdapter(brochureOverviewFragment2.getOverviewViewModel());
                topDealsAdapter.onCompanyClick = new FollowPublisherAction(brochureOverviewFragment2);
                topDealsAdapter.onDealClick = new MessageClickAction(brochureOverviewFragment2);
                View view = brochureOverviewFragment2.getView();
                ((IndexFastScrollRecyclerView) (view == null ? null : view.findViewById(R.id.rv_brochures))).setAdapter(topDealsAdapter);
                liveData2.observe(lifecycleOwner2, new ObserverDispatcher(topDealsAdapter));
                return;
        }
    }
}
