/*
 * Keeps the brochure overview list fed, in one of three modes chosen by the constructor used. Kind
 * 0 receives a new LiveData of paged overviews, detaches the previous source, builds the adapter
 * for the current sort order, installs it on rv_brochures, and then subscribes a kind 1 observer
 * to the new source. Kind 1 receives each PagedList, flags a scroll to top when the first item's
 * id changes, picks an announcement header from the app configuration, and submits the list to the
 * fragment's current adapter. Kind 2 does the same first-id tracking for a company offers list,
 * submits it and hides the loading indicator. The three untyped fields hold different types per
 * kind, so each branch of onChanged casts them in the order its constructor stored them.
 */
package app.brochure.overview;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.api.model.user.AppConfiguration;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyOffer;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.brochure.db.BrochureOverviewPreferences;
import app.brochure.overview2.BrochureOverviewAdapter;
import app.brochure.overview2.BrochureOverviewAdapter2;
import app.brochure.overview2.BrochureOverviewAdapter4;
import app.brochure.overview2.BrochureOverviewAdapter3;
import app.brochure.overview2.OpenFeedbackChatAction;
import app.company.offers.CompanyOffersAdapter;
import app.company.offers.CompanyOffersFragment;
import app.imaging.ImageUtils;
import app.text.CommandSpannable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class BrochureOverviewDataObserver implements Observer {
    /**
     * Fixed by the constructor: 0, 1 or 2. It selects the branch of onChanged, and any value other
     * than 0 or 1 runs the offers branch.
     */
    public final int kind;
    /**
     * Roles per kind: kind 0 holds the fragment, lifecycle owner and sort order; kind 1 holds the
     * fragment, first-id holder and sort order; kind 2 holds the first-id holder, offers fragment
     * and offers adapter. A wrong pairing fails with a ClassCastException in onChanged.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 0 is registered on the view model's pagedOverviews by BrochureOverviewSortObserver, so
     * obj arrives as a LiveData rather than a list.
     */
    public BrochureOverviewDataObserver(BrochureOverviewFragment brochureOverviewFragment, LifecycleOwner lifecycleOwner, BrochureOverviewSortOrder brochureOverviewSortOrder) {
        this.kind = 0;
        this.first = brochureOverviewFragment;
        this.second = lifecycleOwner;
        this.third = brochureOverviewSortOrder;
    }

    /**
     * Kind 1 is created only by the kind 0 branch, which gives it a fresh holder for each new
     * source.
     */
    public BrochureOverviewDataObserver(kotlin.jvm.internal.Ref.ObjectRef firstItemId, BrochureOverviewFragment brochureOverviewFragment, BrochureOverviewSortOrder brochureOverviewSortOrder) {
        this.kind = 1;
        this.first = brochureOverviewFragment;
        this.second = firstItemId;
        this.third = brochureOverviewSortOrder;
    }

    /**
     * Kind 2 serves the company offers screen; its holder keeps the last seen first offer id
     * across emissions.
     */
    public BrochureOverviewDataObserver(kotlin.jvm.internal.Ref.ObjectRef firstItemId, CompanyOffersFragment companyOffersFragment, CompanyOffersAdapter companyOffersAdapter) {
        this.kind = 2;
        this.first = firstItemId;
        this.second = companyOffersFragment;
        this.third = companyOffersAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BrochureOverviewFragment brochureOverviewFragment = (BrochureOverviewFragment) this.first;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.second;
                BrochureOverviewSortOrder brochureOverviewSortOrder = (BrochureOverviewSortOrder) this.third;
                // Here the emitted value is itself a LiveData of paged overviews that replaces the
                // fragment's current source.
                LiveData liveData = (LiveData) obj;
                LiveData<PagedList<BrochureOverview>> liveData2 = brochureOverviewFragment.brochureOverviews;
                // Without this removal, the old source's kind 1 observer would keep submitting its
                // lists to whatever adapter the fragment now holds.
                if (liveData2 != null) {
                    liveData2.removeObservers(lifecycleOwner);
                }
                brochureOverviewFragment.brochureOverviews = liveData;
                // The adapter type follows the view model's sort order at this moment. The
                // captured sort order is only handed on to the kind 1 observer.
                BrochureOverviewSortOrder currentSortOrder = brochureOverviewFragment.getOverviewViewModel().getSortOrder();
                BrochureOverviewAdapter newAdapter;
                // Pick the adapter that matches the current sort order
                switch (currentSortOrder == BrochureOverviewSortOrder.DISCOVER ? 1 : currentSortOrder == BrochureOverviewSortOrder.FOLLOWED_BROCHURES ? 2 : 0) {
                    // Mapping example: DISCOVER gives 1 and BrochureOverviewAdapter3,
                    // FOLLOWED_BROCHURES gives 2 and BrochureOverviewAdapter4, and every other
                    // order gives 0 and BrochureOverviewAdapter2.
                    case 1:
                        BrochureOverviewAdapter3 searchAdapter = new BrochureOverviewAdapter3(brochureOverviewFragment.requireActivity(), brochureOverviewFragment.getOverviewViewModel(), brochureOverviewFragment.getRateUsViewModel(), brochureOverviewFragment.getSearchViewModel(), brochureOverviewFragment.getBrochureLookup());
                        searchAdapter.onBrochureLongClick = new PublisherClickCallback(brochureOverviewFragment);
                        searchAdapter.onBrochureClick = new BrochureItemClickCallback(brochureOverviewFragment);
                        searchAdapter.onCompanyClick = new CompanySelectCallback(brochureOverviewFragment);
                        newAdapter = searchAdapter;
                        break;
                    case 2:
                        View view = brochureOverviewFragment.getView();
                        View brochureListView = view == null ? null : view.findViewById(R.id.rv_brochures);
                        // This adapter alone receives the RecyclerView itself, looked up again
                        // from the fragment's view.
                        BrochureOverviewAdapter4 brochureOverviewAdapter4 = new BrochureOverviewAdapter4((RecyclerView) brochureListView, brochureOverviewFragment.requireActivity(), brochureOverviewFragment.getOverviewViewModel(), brochureOverviewFragment.getRateUsViewModel(), brochureOverviewFragment.getFeedbackViewModel(), brochureOverviewFragment.getMainViewModel());
                        brochureOverviewAdapter4.onBrochureClick = new BrochureItemOpenCallback(brochureOverviewFragment);
                        brochureOverviewAdapter4.onCompanyFollowClick = new FollowCompanyCallback(brochureOverviewFragment);
                        brochureOverviewAdapter4.onCompanyMenuClick = new FollowCompanyHandler(brochureOverviewFragment);
                        brochureOverviewAdapter4.onSuggestionClick = new SearchSuggestionHandler(brochureOverviewFragment);
                        brochureOverviewAdapter4.onBrochureLongClick = new BrochurePublisherHandler(brochureOverviewFragment);
                        brochureOverviewAdapter4.onStartSearch = new ShowDialogAction(brochureOverviewFragment);
                        brochureOverviewAdapter4.onCompanyClick = new CompanySelectionHandler(brochureOverviewFragment);
                        brochureOverviewAdapter4.onAction = new RetryLoadAction(brochureOverviewFragment);
                        brochureOverviewAdapter4.onIdChanged = new BrochureIdHandler(brochureOverviewFragment);
                        // The adapter is seeded with the overview list already held, or with an
                        // empty list when none has been set yet.
                        List<BrochureOverview> overviews = brochureOverviewFragment.getOverviewViewModel().overviewList.getValue();
                        brochureOverviewAdapter4.setBrochures(overviews == null ? kotlin.collections.CollectionsKt.emptyList() : overviews);
                        newAdapter = brochureOverviewAdapter4;
                        break;
                    default:
                        BrochureOverviewAdapter2 brochureOverviewAdapter2 = new BrochureOverviewAdapter2(brochureOverviewFragment.requireActivity(), brochureOverviewFragment.getOverviewViewModel(), brochureOverviewFragment.getRateUsViewModel());
                        brochureOverviewAdapter2.onBrochureClick = new BrochureSelectedHandler(brochureOverviewFragment);
                        brochureOverviewAdapter2.onBrochureLongClick = new BrochureOverviewSelectAction(brochureOverviewFragment);
                        brochureOverviewAdapter2.onAction = new BrochureOverviewRetryAction(brochureOverviewFragment);
                        brochureOverviewAdapter2.onCompanyClick = new BrochureCompanySelectAction(brochureOverviewFragment);
                        newAdapter = brochureOverviewAdapter2;
                        break;
                }
                // A new adapter is built on each source change, so the refresh observer and the
                // flags must be applied again to it.
                newAdapter.registerAdapterDataObserver(new BrochureOverviewRefreshObserver(brochureOverviewFragment));
                brochureOverviewFragment.updateAdapterFlags(newAdapter);
                // This hook is set after the switch, so it applies to all three adapter types.
                newAdapter.onExpandToggle = new BrochureFavoriteCallback(brochureOverviewFragment);
                // Stored before setAdapter because the next line reads the field, and kind 1 later
                // submits its lists to this same field.
                brochureOverviewFragment.adapter = newAdapter;
                View view2 = brochureOverviewFragment.getView();
                ((IndexFastScrollRecyclerView) (view2 == null ? null : view2.findViewById(R.id.rv_brochures))).setAdapter(brochureOverviewFragment.adapter);
                // Each source gets its own holder, whose element starts out null, so the first-id
                // tracking never carries over from a replaced source.
                kotlin.jvm.internal.Ref.ObjectRef firstItemId = new kotlin.jvm.internal.Ref.ObjectRef<>();
                // Observation starts only after the new adapter is installed, so the first list
                // from the source lands in that adapter.
                liveData.observe(lifecycleOwner, new BrochureOverviewDataObserver(firstItemId, brochureOverviewFragment, brochureOverviewSortOrder));
                return;
            case 1:
                kotlin.jvm.internal.Ref.ObjectRef brochureFirstItemId = (kotlin.jvm.internal.Ref.ObjectRef) this.second;
                BrochureOverviewFragment brochureOverviewFragment2 = (BrochureOverviewFragment) this.first;
                BrochureOverviewSortOrder brochureOverviewSortOrder2 = (BrochureOverviewSortOrder) this.third;
                PagedList pagedList = (PagedList) obj;
                // An empty list yields null here, so firstId is null.
                BrochureOverview brochureOverview = (BrochureOverview) kotlin.collections.CollectionsKt.getOrNull(pagedList, 0);
                Long firstId = brochureOverview == null ? null : brochureOverview.getId();
                // The stored id is replaced and a scroll to top is flagged only when tf.b_2.b does
                // not hold for the stored and new ids and the new id is non-null. An empty list
                // therefore changes neither.
                if (!tf.b_2.b(brochureFirstItemId.element, firstId) && firstId != null) {
                    brochureFirstItemId.element = firstId;
                    brochureOverviewFragment2.scrollToTopPending = true;
                }
                BrochureOverviewViewModel overviewViewModel = brochureOverviewFragment2.getOverviewViewModel();
                BrochureOverviewPreferences brochureOverviewPreferences = overviewViewModel.overviewFilterStore;
                BrochureOverviewSortOrder sortOrder = overviewViewModel.getSortOrder();
                // The configuration may be absent. The announcements map then falls back to empty,
                // so the lookup below finds nothing and no header message is shown.
                Optional<AppConfiguration> optional = (Optional) brochureOverviewPreferences.configurationRepository.getValue();
                AppConfiguration configuration = optional == null ? null : ImageUtils.getOrNull(optional);
                Map announcements = configuration == null ? null : configuration.announcements;
                if (announcements == null) {
                    announcements = kotlin.collections.MapsKt.emptyMap();
                }
                // Set when some followed publishers have no item in the loaded list
                boolean missingFollowed = false;
                // The check for missing followed publishers runs only for sort orders that report
                // themselves as followed.
                if (sortOrder.getFollowed()) {
                    boolean noneMissing = true;
                    // Builds a mutable set of the followed companies' publisher ids. When the
                    // followed list has no value, the set stays null and missingFollowed stays
                    // false.
                    List<Company> followedCompanies = (List) brochureOverviewPreferences.followedCompaniesRepository.getValue();
                    Collection remainingPublisherIds = null;
                    if (followedCompanies != null) {
                        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(followedCompanies, 10));
                        for (Company company : followedCompanies) {
                            arrayList.add(Long.valueOf(company.getPublisherId()));
                        }
                        remainingPublisherIds = kotlin.collections.CollectionsKt.toMutableSet(arrayList);
                    }
                    if (remainingPublisherIds != null) {
                        // Entries of the paged list can be null placeholders; they add null, which
                        // matches no publisher id.
                        ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(pagedList, 10));
                        for (Object obj2 : pagedList) {
                            arrayList2.add(obj2 == null ? null : Long.valueOf(((BrochureOverview) obj2).getPublisherId()));
                        }
                        // Example: followed publishers {1, 2, 3} and loaded items from publishers
                        // [1, 3, 3] leave {2}, so missingFollowed becomes true.
                        kotlin.jvm.internal.TypeIntrinsics.asMutableCollection(remainingPublisherIds).removeAll(arrayList2);
                    }
                    if (remainingPublisherIds != null && !remainingPublisherIds.isEmpty()) {
                        noneMissing = false;
                    }
                    if (!noneMissing) {
                        missingFollowed = true;
                    }
                }
                String apiName = sortOrder.getApiName();
                // The announcement key is the sort order's API name, or a value built by tf.b_2.n
                // from that name and "Missing" when followed publishers lack items.
                String format = missingFollowed ? tf.b_2.n(apiName, "Missing") : apiName;
                String str = (String) announcements.get(format);
                CommandSpannable statusMessage = null;
                if (str != null) {
                    // Flag 0 is Html.FROM_HTML_MODE_LEGACY. The parsed text is wrapped with the
                    // preferences' context so that it can carry a feedback click action.
                    Spanned fromHtml = Html.fromHtml(str, 0);
                    Context context = brochureOverviewPreferences.context;
                    statusMessage = new CommandSpannable(context, fromHtml);
                }
                boolean booleanValue = ((Boolean) brochureOverviewFragment2.getOverviewViewModel().getExpandedStatus().getValue()).booleanValue();
                BrochureOverviewAdapter brochureOverviewAdapter = brochureOverviewFragment2.adapter;
                if (brochureOverviewAdapter != null) {
                    // Row 0 is redrawn only when tf.b_2.b fails for the old and new message, or
                    // when the expanded state differs.
                    if (!tf.b_2.b(brochureOverviewAdapter.statusMessage, statusMessage) || brochureOverviewAdapter.expanded != booleanValue) {
                        brochureOverviewAdapter.statusMessage = statusMessage;
                        if (statusMessage != null) {
                            // Each new message gets a feedback action tied to the adapter it is
                            // shown in.
                            statusMessage.onFeedbackClick = new OpenFeedbackChatAction(brochureOverviewAdapter);
                        }
                        brochureOverviewAdapter.expanded = booleanValue;
                        brochureOverviewAdapter.notifyItemChanged(0);
                    }
                    // The list is submitted on every emission, even when the header is unchanged.
                    // Nothing is submitted while the fragment has no adapter.
                    brochureOverviewAdapter.submitList(pagedList);
                }
                // Uses the sort order captured at subscription, not the view model's current one.
                if (brochureOverviewSortOrder2 == BrochureOverviewSortOrder.FOLLOWED_BROCHURES) {
                    View view3 = brochureOverviewFragment2.getView();
                    ((IndexFastScrollRecyclerView) (view3 == null ? null : view3.findViewById(R.id.rv_brochures))).setItemAnimator(null);
                    brochureOverviewFragment2.getOverviewViewModel().followedUpdates.trigger();
                    // After 1500 ms the callback recomputes which companies have no item in this
                    // exact list.
                    brochureOverviewFragment2.runDelayed(1500L, new FollowedBrochuresCallback(brochureOverviewFragment2, brochureOverviewSortOrder2, pagedList));
                    return;
                }
                return;
            default:
                kotlin.jvm.internal.Ref.ObjectRef offerFirstItemId = (kotlin.jvm.internal.Ref.ObjectRef) this.first;
                CompanyOffersFragment companyOffersFragment = (CompanyOffersFragment) this.second;
                CompanyOffersAdapter companyOffersAdapter = (CompanyOffersAdapter) this.third;
                PagedList pagedList2 = (PagedList) obj;
                // Same first-id rule as kind 1: an empty list leaves the stored id and the scroll
                // flag unchanged.
                CompanyOffer companyOffer = (CompanyOffer) kotlin.collections.CollectionsKt.getOrNull(pagedList2, 0);
                Long firstOfferId = companyOffer == null ? null : companyOffer.getId();
                if (!tf.b_2.b(offerFirstItemId.element, firstOfferId) && firstOfferId != null) {
                    offerFirstItemId.element = firstOfferId;
                    companyOffersFragment.scrollPending = true;
                }
                companyOffersAdapter.submitList(pagedList2);
                View view4 = companyOffersFragment.getView();
                View findViewById = view4 != null ? view4.findViewById(R.id.pb_content_loading) : null;
                // Hides the loading indicator once any list, even an empty one, has arrived; 8 is
                // View.GONE.
                findViewById.setVisibility(8);
                return;
        }
    }
}
