package offerlist;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.company.offers.CompanyOffersAdapter;
import app.company.offers.CompanyOffersFragment;

import com.sydara.sydara.v2.company.CompanyOffer;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Shows each page list of one offers source (LambdaDispatcher kind 8): the list goes to the adapter, and state keeps
 * the list last shown for this source. (The fragment's showLoading starts a load, so it is not called from here.)
 */
public final class PagedOffersObserver implements Observer<PagedList<CompanyOffer>> {
    public final ObjectRef<PagedList<CompanyOffer>> state;
    public final CompanyOffersFragment fragment;
    public final CompanyOffersAdapter adapter;

    public PagedOffersObserver(ObjectRef<PagedList<CompanyOffer>> state, CompanyOffersFragment fragment, CompanyOffersAdapter adapter) {
        this.state = state;
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(PagedList<CompanyOffer> offers) {
        this.state.element = offers;
        this.adapter.submitList(offers);
    }
}
