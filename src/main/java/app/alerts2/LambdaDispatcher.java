/*
 * One class serves as many different LiveData observers and one preference-change listener,
 * choosing its behavior by the kind number fixed in each constructor, while target and arg hold
 * the two objects that behavior needs. Each onChanged call casts target, arg and the emitted value
 * to the types of its kind and updates views, adapters or view-model state of the screen it was
 * built for. Several kinds receive a LiveData as the value and start observing it with the given
 * lifecycle owner, so this outer observer decides which inner stream feeds the screen.
 * onPreferenceChange acts only for kind 30.
 */
package app.alerts2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.preference.DropDownPreference;
import androidx.preference.ListPreference;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.account.RegisterDialogFragment;

import app.brochure2.BrochureViewModel;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyOffer;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;
import com.sydara.sydara.v2.ui.brochure.BrochureToolbar;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;
import com.sydara.sydara.v2.ui.company.CompanyDisplayType;
import com.sydara.sydara.v2.ui.settings.StartPageChoice;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity;
import com.sydara.sydara.v2.user.images.UserImageUploadData;

import app.common.ViewExtensionsKt;

import app.company.CompanyListFragment;
import app.company.CompanyListObserver;
import app.company.CompanyViewModel;
import app.company.RefreshAndEnable;
import app.company.ScrollToTopObserver;
import app.company.SectionSpanSizeLookup;

import app.brochure.CompanyContentFragment;

import app.company2.CompanyLogoLoader;
import app.company2.CompanyDetailsFragment;
import app.company2.CompanyDetailsViewModel;

import app.company.list.CompanyListAdapter2;
import app.company.list.CompanyListAdapter;
import app.company.list.CompanyOrderAdapter;

import app.onboarding.favorites.FavoritesUiObserver;
import app.onboarding.favorites.OnboardingFavoritesFragment;

import app.imaging.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import layout.GridUtils;

import app.shoppinglist3.ShoppingList;

import app.shoppinglist2.TrackedLiveData;

import offerlist.PagedOffersObserver;

import app.company.offers.CompanyOffersAdapter;
import app.company.offers.CompanyOffersFragment;
import app.company.offers.OfferClickLambda;
import app.company.offers.OfferVisibilityLambda;
import app.company.offers.OffersDataObserver;

import app.shoppinglist.overview.ShoppingListOverviewAdapter;
import app.shoppinglist.overview.ShoppingListOverviewFragment2;
import app.shoppinglist.overview.ShoppingListOverviewViewModel;

import app.search3.BrandSearchResultsFragment;
import app.search3.SearchScreenObserver;

import app.settings.SettingsFragment;

import app.sharing.dialogs.ShareFriendsAdapter;
import app.sharing.dialogs.ShareFriendsDialogFragment;

import app.shoppinglist.ui.ScrollToItemAction;
import app.shoppinglist.ui.ScrollToPublisherTab;
import app.shoppinglist.ui.ShoppingListFragment;
import app.shoppinglist.ui.ShoppingListFragment2;
import app.shoppinglist.ui.ShoppingListViewModel;
import app.shoppinglist.ui.ShoppingListViewModel2;

import app.shoppinglist.ShoppingListOverview;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Both interfaces are implemented so one type can be registered with LiveData.observe or set as a
 * preference's change listener; the kind decides which of the two paths does anything useful.
 */
public final class LambdaDispatcher implements Observer, androidx.preference.Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in onChanged: 0 to 15 match their cases, 16 lands in the default branch,
     * and 30 is the only value onPreferenceChange acts on.
     */
    public final int kind;
    /**
     * First object of the pair; its type depends on kind, for example a LifecycleOwner for kinds
     * 0, 5, 8, 10 and 11, or a view model for kinds 6, 7, 13 and 14.
     */
    public final Object target;
    /**
     * Second object, usually the fragment the update lands on; each branch casts it back, so a
     * constructor and the branch of its kind must agree on what goes into target and arg.
     */
    public final Object arg;

    @Override
    public final void onChanged(Object value) {
        // Every case casts target, arg and value to the types its constructor stored; a value of
        // the wrong type for the kind throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    // The emitted value is itself a LiveData; each emission attaches a new
                    // AlertsObserver for the fragment to that inner LiveData, bound to owner so it
                    // stops with that lifecycle.
                    LifecycleOwner owner = (LifecycleOwner) target;
                    UserAlertsFragment fragment = (UserAlertsFragment) arg;
                    LiveData data = (LiveData) value;
                    data.observe(owner, new AlertsObserver(fragment, 2));
                    return;
                }
            case 1:
                {
                    // Wraps another observer so it only sees values while the TrackedLiveData's
                    // pending flag is set; the compare-and-set clears the flag in the same atomic
                    // step that tests it, so only one of two racing deliveries reaches the wrapped
                    // observer, and values arriving while the flag is false are dropped.
                    TrackedLiveData liveData = (TrackedLiveData) target;
                    Observer observer = (Observer) arg;
                    // forward the value only once per pending update
                    if (liveData.pending.compareAndSet(true, false)) {
                        observer.onChanged(value);
                    }
                    return;
                }
            case 2:
                {
                    FlipToolActivity activity = (FlipToolActivity) target;
                    BrochureViewModel viewModel = (BrochureViewModel) arg;
                    BrochureMode mode = (BrochureMode) value;
                    View jumpToPageView = ((BrochureToolbar) activity.findViewById(R.id.toolbar)).getJumpToPageView();
                    // The jump-to-page control stays visible only for a non-video mode on a
                    // brochure with more than one page; a missing brochure counts as 0 pages. For
                    // example, a non-video mode with 1 page gives GONE, a non-video mode with 12
                    // pages gives VISIBLE, and any video mode gives GONE.
                    boolean visible = true;
                    if (!mode.isVideo()) {
                        Brochure brochure = viewModel.brochure.getValue();
                        if ((brochure == null ? 0 : brochure.pageCount) <= 1) {
                            visible = false;
                        }
                    } else {
                        visible = false;
                    }
                    jumpToPageView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    return;
                }
            case 3:
                {
                    // followedNames is an ObjectRef shared across emissions, so it keeps the
                    // company names from the previous emission to compare against.
                    ObjectRef followedNames = (ObjectRef) target;
                    BrochureOverviewFragment fragment = (BrochureOverviewFragment) arg;
                    Iterable companies = (List) value;
                    // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                    // if the Iterable is not a Collection.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(companies, 10);
                    ArrayList names = new ArrayList<>(capacity);
                    for (Company company : (Iterable<Company>) companies) {
                        names.add(company.getName());
                    }
                    // Only when tf.b_2.b(previous names, new names) returns false is the new name
                    // list stored and, if the overview is sorted by followed companies, loading
                    // retried; otherwise the emission leaves everything as it was.
                    if (!tf.b_2.b(followedNames.element, names)) {
                        followedNames.element = names;
                        if (fragment.getOverviewViewModel().getSortOrder().getFollowed()) {
                            fragment.getOverviewViewModel().retryLoading();
                        }
                    }
                    return;
                }
            case 4:
                {
                    CompanyListFragment fragment = (CompanyListFragment) target;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) arg;
                    Boolean refreshing = (Boolean) value;
                    // Only a true value acts: RefreshAndEnable is posted on the layout after 300
                    // ms. A false value does nothing here.
                    if (refreshing) {
                        swipeRefreshLayout.postDelayed(new RefreshAndEnable(swipeRefreshLayout), 300L);
                    }
                    return;
                }
            case 5:
                {
                    // The value is the companies LiveData for the newly selected tab; this branch
                    // rebuilds the adapter and layout manager to fit that tab before observing the
                    // new data.
                    CompanyListFragment fragment = (CompanyListFragment) arg;
                    LifecycleOwner owner = (LifecycleOwner) target;
                    LiveData data = (LiveData) value;
                    // The A to Z index bar is shown only when the selected tab is AZ.
                    View root = fragment.getView();
                    ((IndexFastScrollRecyclerView) (root == null ? null : root.findViewById(R.id.rv_companies)))
                            .setIndexBarVisibility(fragment.getViewModel().selectedTab == CompanySort.AZ);
                    // Observers of the previous LiveData are removed before the field is replaced,
                    // so the old tab's stream stops delivering to this owner.
                    LiveData<List<Company>> previous = fragment.companiesLiveData;
                    if (previous != null) {
                        previous.removeObservers(owner);
                    }
                    fragment.companiesLiveData = data;
                    CompanySort sort = fragment.getViewModel().selectedTab;
                    // mapping turns the tab into a branch: CATEGORIES gives 1 (grid), FOLLOWING
                    // gives 2 (order adapter), any other tab gives 0 and a null tab gives -1, and
                    // both 0 and -1 take the plain list branch.
                    int mapping;
                    if (sort == null) {
                        mapping = -1;
                    } else {
                        mapping = sort == CompanySort.CATEGORIES ? 1 : sort == CompanySort.FOLLOWING ? 2 : 0;
                    }
                    if (mapping != 1) {
                        if (mapping == 2) {
                            // Following tab: the order adapter also gets the header click handler
                            // and is stored in companyAdapter, and its ordering flag starts from
                            // editMode, with a null editMode treated as false.
                            CompanyViewModel viewModel = fragment.getViewModel();
                            CompanyDisplayType type = fragment.getDisplayType();
                            kotlin.jvm.functions.Function2<CompanyDisplayType, Company, kotlin.Unit> onCompanyClick = fragment.onCompanyClick;
                            kotlin.jvm.functions.Function1<Company, kotlin.Unit> onFollowClick = fragment.onFollowClick;
                            kotlin.jvm.functions.Function1<Company, kotlin.Unit> onMenuClick = fragment.onMenuClick;
                            kotlin.jvm.functions.Function0<kotlin.Unit> onHeaderClick = fragment.onHeaderClick;
                            View listRoot = fragment.getView();
                            View listView;
                            if (listRoot == null) {
                                listView = null;
                            } else {
                                listView = listRoot.findViewById(R.id.rv_companies);
                            }
                            RecyclerView recyclerView = (RecyclerView) listView;
                            CompanyOrderAdapter orderAdapter = new CompanyOrderAdapter(viewModel, type, onCompanyClick,
                                    onFollowClick, onMenuClick, onHeaderClick, recyclerView);
                            fragment.companyAdapter = orderAdapter;
                            Boolean editMode = fragment.getViewModel().editMode.getValue();
                            orderAdapter.ordering = editMode == null ? Boolean.FALSE : editMode;
                            orderAdapter.notifyDataSetChanged();
                            View layoutRoot = fragment.getView();
                            ((IndexFastScrollRecyclerView) (layoutRoot == null ? null
                                    : layoutRoot.findViewById(R.id.rv_companies))).setLayoutManager(fragment.createLayoutManager());
                            View adapterRoot = fragment.getView();
                            ((IndexFastScrollRecyclerView) (adapterRoot == null ? null
                                    : adapterRoot.findViewById(R.id.rv_companies))).setAdapter(fragment.companyAdapter);
                        } else {
                            // Plain list, used for every tab except CATEGORIES and FOLLOWING and
                            // for a null tab: same handlers as the order adapter but without the
                            // header click or the ordering flag.
                            CompanyViewModel viewModel = fragment.getViewModel();
                            CompanyDisplayType type = fragment.getDisplayType();
                            kotlin.jvm.functions.Function2<CompanyDisplayType, Company, kotlin.Unit> onCompanyClick = fragment.onCompanyClick;
                            kotlin.jvm.functions.Function1<Company, kotlin.Unit> onFollowClick = fragment.onFollowClick;
                            kotlin.jvm.functions.Function1<Company, kotlin.Unit> onMenuClick = fragment.onMenuClick;
                            View listRoot = fragment.getView();
                            View listView;
                            if (listRoot == null) {
                                listView = null;
                            } else {
                                listView = listRoot.findViewById(R.id.rv_companies);
                            }
                            RecyclerView recyclerView = (RecyclerView) listView;
                            RecyclerView.Adapter listAdapter = new CompanyListAdapter(viewModel, type, onCompanyClick,
                                    onFollowClick, onMenuClick, recyclerView);
                            View layoutRoot = fragment.getView();
                            ((IndexFastScrollRecyclerView) (layoutRoot == null ? null
                                    : layoutRoot.findViewById(R.id.rv_companies))).setLayoutManager(fragment.createLayoutManager());
                            View adapterRoot = fragment.getView();
                            View adapterView;
                            if (adapterRoot != null) {
                                adapterView = adapterRoot.findViewById(R.id.rv_companies);
                            } else {
                                adapterView = null;
                            }
                            ((IndexFastScrollRecyclerView) adapterView).setAdapter(listAdapter);
                        }
                    } else {
                        // Categories tab: a grid adapter with only the company and follow click
                        // handlers, laid out by a GridLayoutManager whose span lookup is a
                        // SectionSpanSizeLookup built from the adapter and the column count.
                        CompanyViewModel viewModel = fragment.getViewModel();
                        CompanyDisplayType type = fragment.getDisplayType();
                        kotlin.jvm.functions.Function2<CompanyDisplayType, Company, kotlin.Unit> onCompanyClick = fragment.onCompanyClick;
                        kotlin.jvm.functions.Function1<Company, kotlin.Unit> onFollowClick = fragment.onFollowClick;
                        CompanyListAdapter2 gridAdapter = new CompanyListAdapter2(viewModel, type, onCompanyClick, onFollowClick);
                        View listRoot = fragment.getView();
                        RecyclerView recyclerView = (IndexFastScrollRecyclerView) (listRoot == null ? null
                                : listRoot.findViewById(R.id.rv_companies));
                        Context context = fragment.getContext();
                        int spanCount;
                        // The column count comes from GridUtils.columnCount with 120; with no
                        // context, as when the fragment is not attached, it falls back to 3
                        // columns.
                        if (context == null) {
                            spanCount = 3;
                        } else {
                            spanCount = GridUtils.columnCount(context, 120);
                        }
                        Context managerContext = fragment.getContext();
                        GridLayoutManager manager = new GridLayoutManager(managerContext, spanCount);
                        manager.setSpanSizeLookup(new SectionSpanSizeLookup(gridAdapter, spanCount));
                        recyclerView.setLayoutManager(manager);
                        View adapterRoot = fragment.getView();
                        View adapterView;
                        if (adapterRoot != null) {
                            adapterView = adapterRoot.findViewById(R.id.rv_companies);
                        } else {
                            adapterView = null;
                        }
                        ((IndexFastScrollRecyclerView) adapterView).setAdapter(gridAdapter);
                    }
                    // Observing starts only after the adapter and layout manager are set, with a
                    // new CompanyListObserver for each LiveData.
                    data.observe(owner, new CompanyListObserver(fragment, 2));
                    // A ScrollToTopObserver is registered on whichever adapter the list now holds;
                    // if the list has no adapter, this step is skipped.
                    View observerRoot = fragment.getView();
                    RecyclerView.Adapter adapter = ((IndexFastScrollRecyclerView) (observerRoot != null
                            ? observerRoot.findViewById(R.id.rv_companies) : null)).getAdapter();
                    if (adapter != null) {
                        adapter.registerAdapterDataObserver(new ScrollToTopObserver(fragment));
                    }
                    return;
                }
            case 6:
                {
                    // A null company or one whose id differs from viewModel.companyId is ignored,
                    // so the content is shown and the banner loaded only for the company this view
                    // model is set to.
                    CompanyDetailsViewModel viewModel = (CompanyDetailsViewModel) target;
                    CompanyDetailsFragment fragment = (CompanyDetailsFragment) arg;
                    Company company = (Company) value;
                    if (company != null && company.getId().longValue() == viewModel.companyId) {
                        fragment.setContentVisible(true);
                        View root = fragment.getView();
                        ImageView banner = (ImageView) (root != null ? root.findViewById(R.id.iv_company_banner) : null);
                        // The banner loads from the company's banner URL only when the view
                        // hierarchy and the banner view exist; CompanyLogoLoader receives the
                        // fragment and the company.
                        if (banner != null) {
                            ViewExtensionsKt.loadImage(banner, company.getCompanyBannerUrl(), false, true, false,
                                    new CompanyLogoLoader(fragment, company), 10);
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Same id filter as kind 6. updateContent gets the negation of
                    // tf.b_2.b(lastCompanyId, companyId), taken before lastCompanyId is
                    // overwritten; overwriting first would pass the new id as both arguments.
                    CompanyDetailsViewModel viewModel = (CompanyDetailsViewModel) target;
                    CompanyContentFragment fragment = (CompanyContentFragment) arg;
                    Company company = (Company) value;
                    Long companyId = null;
                    if (company != null) {
                        companyId = company.getId();
                    }
                    long expectedId = viewModel.companyId;
                    if (companyId != null && companyId.longValue() == expectedId) {
                        fragment.updateContent(!tf.b_2.b(fragment.lastCompanyId, companyId));
                        fragment.lastCompanyId = companyId;
                    }
                    return;
                }
            case 8:
                {
                    // As in kind 5, the value replaces the offers LiveData: observers of the old
                    // one are removed before the field is reassigned, and a new adapter with
                    // click, empty-state and data observers is built and attached for each new
                    // stream.
                    CompanyOffersFragment fragment = (CompanyOffersFragment) arg;
                    LifecycleOwner owner = (LifecycleOwner) target;
                    LiveData data = (LiveData) value;
                    LiveData<PagedList<CompanyOffer>> previous = fragment.offersLiveData;
                    if (previous != null) {
                        previous.removeObservers(owner);
                    }
                    fragment.offersLiveData = data;
                    CompanyDetailsViewModel viewModel = fragment.requireViewModel();
                    CompanyOffersAdapter adapter = new CompanyOffersAdapter(viewModel);
                    adapter.setOnOfferClickListener(new OfferClickLambda(fragment));
                    adapter.setOnEmptyStateChanged(new OfferVisibilityLambda(fragment, adapter));
                    adapter.registerAdapterDataObserver(new OffersDataObserver(fragment));
                    View root = fragment.getView();
                    ((RecyclerView) (root == null ? null : root.findViewById(R.id.rv_content))).setAdapter(adapter);
                    View contentRoot = fragment.getView();
                    View content = null;
                    if (contentRoot != null) {
                        content = contentRoot.findViewById(R.id.rv_content);
                    }
                    content.setVisibility(View.VISIBLE);
                    // A new ObjectRef for each LiveData gives PagedOffersObserver state that
                    // persists across that stream's emissions but starts empty for a new stream.
                    ObjectRef state = new ObjectRef<>();
                    data.observe(owner, new PagedOffersObserver(state, fragment, adapter));
                    return;
                }
            case 9:
                {
                    // The value is a raw resource id. The resource is copied to a file, the file
                    // and its path become the register dialog's upload data, and only then is
                    // showSelectedImage called.
                    Context context = (Context) target;
                    RegisterDialogFragment fragment = (RegisterDialogFragment) arg;
                    Integer resource = (Integer) value;
                    File file = ImageUtils.copyRawResourceToFile(context, resource);
                    String path = file.getPath();
                    fragment.uploadData = new UserImageUploadData(file, path);
                    fragment.showSelectedImage();
                    return;
                }
            case 10:
                {
                    // As in kind 0, the value is a LiveData, and each emission attaches a new
                    // FavoritesUiObserver for the onboarding fragment, bound to owner.
                    LifecycleOwner owner = (LifecycleOwner) target;
                    OnboardingFavoritesFragment fragment = (OnboardingFavoritesFragment) arg;
                    LiveData data = (LiveData) value;
                    data.observe(owner, new FavoritesUiObserver(fragment, 1));
                    return;
                }
            case 11:
                {
                    // Same pattern as kinds 0 and 10: each emitted LiveData gets a new
                    // SearchScreenObserver for the brand search results fragment, bound to owner.
                    LifecycleOwner owner = (LifecycleOwner) target;
                    BrandSearchResultsFragment fragment = (BrandSearchResultsFragment) arg;
                    LiveData data = (LiveData) value;
                    data.observe(owner, new SearchScreenObserver(fragment, 5));
                    return;
                }
            case 12:
                {
                    // Sets the drop-down summary to the string resource named by the chosen start
                    // page; a null preference skips the update.
                    ListPreference preference = (DropDownPreference) target;
                    SettingsFragment fragment = (SettingsFragment) arg;
                    StartPageChoice choice = (StartPageChoice) value;
                    if (preference != null) {
                        preference.setSummary(fragment.getString(choice.getNameRes()));
                    }
                    return;
                }
            case 13:
                {
                    // A null item does nothing. Otherwise the scroll to the item is scheduled 200
                    // ms later, but only if the selected list's type is the same object as this
                    // fragment's list type; a missing summary gives a null type.
                    ShoppingListViewModel2 viewModel = (ShoppingListViewModel2) target;
                    ShoppingListFragment2 fragment = (ShoppingListFragment2) arg;
                    ShoppingItem item = (ShoppingItem) value;
                    if (item != null) {
                        ShoppingListSummary summary = viewModel.selectedList.getValue();
                        Object selectedType = summary != null ? summary.type : null;
                        if (selectedType == fragment.getListType()) {
                            fragment.runDelayed(200L, new ScrollToItemAction(fragment, item, viewModel));
                        }
                    }
                    return;
                }
            case 14:
                {
                    // Needs both a current shopping list and a non-null item. The scroll to the
                    // publisher tab is then scheduled 200 ms later with the fragment, view model,
                    // list and item.
                    ShoppingListViewModel2 viewModel = (ShoppingListViewModel2) target;
                    ShoppingListFragment fragment = (ShoppingListFragment) arg;
                    ShoppingItem item = (ShoppingItem) value;
                    ShoppingList shoppingList = viewModel.getShoppingList();
                    if (shoppingList != null && item != null) {
                        fragment.runDelayed(200L, new ScrollToPublisherTab(fragment, viewModel, shoppingList, item));
                    }
                    return;
                }
            case 15:
                {
                    // The empty message and the friend list get opposite visibility from the same
                    // isEmpty test, so exactly one of them is VISIBLE. For example, 0 friends
                    // shows the message and hides the list.
                    ShareFriendsDialogFragment fragment = (ShareFriendsDialogFragment) target;
                    ShareFriendsAdapter adapter = (ShareFriendsAdapter) arg;
                    List friends = (List) value;
                    View root = fragment.getView();
                    View emptyMessage;
                    if (root == null) {
                        emptyMessage = null;
                    } else {
                        emptyMessage = root.findViewById(R.id.tv_empty_list_message);
                    }
                    emptyMessage.setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
                    View listRoot = fragment.getView();
                    View friendsList = null;
                    if (listRoot != null) {
                        friendsList = listRoot.findViewById(R.id.rv_share_friends);
                    }
                    friendsList.setVisibility(!friends.isEmpty() ? View.VISIBLE : View.GONE);
                    // The adapter's list is replaced as a whole, and every row is rebound.
                    adapter.friends = friends;
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    // Serves kind 16: pushes the overviews and the followed company ids into the
                    // adapter, then opens a pending shopping list if one is waiting.
                    ShoppingListOverviewFragment2 fragment = (ShoppingListOverviewFragment2) target;
                    ShoppingListOverviewViewModel viewModel = (ShoppingListOverviewViewModel) arg;
                    List overviews = (List) value;
                    ShoppingListOverviewAdapter overviewAdapter = fragment.overviewAdapter;
                    overviewAdapter.updateOverviews(overviews, viewModel.followedCompanyIds.getValue());
                    Long pendingId = ((ShoppingListViewModel) fragment.shoppingListViewModel.getValue()).pendingListId.getValue();
                    if (pendingId != null) {
                        // Non-positive ids count as no pending list; 0 is also the value written
                        // back after a list is opened.
                        if (!(pendingId.longValue() > 0L)) {
                            pendingId = null;
                        }
                        if (pendingId != null) {
                            Object found = null;
                            // Linear search for the first overview whose id equals the pending id.
                            Iterator iterator = overviews.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (((ShoppingListOverview) next).id == pendingId.longValue()) {
                                    found = next;
                                    break;
                                }
                            }
                            ShoppingListOverview overview = (ShoppingListOverview) found;
                            // If the pending list is not among the overviews yet, the pending id
                            // stays set, so a later emission can still open it.
                            if (overview == null) {
                                return;
                            }
                            // Once the activity is started, the pending id is reset to 0, which
                            // the check above treats as none, so the same list is not opened again
                            // on the next emission.
                            ShoppingListActivity.Companion.start$default(ShoppingListActivity.Companion, fragment.requireContext(), null,
                                    null, overview.id, null, false, false, false, 246);
                            ((ShoppingListViewModel) fragment.shoppingListViewModel.getValue()).setPendingListId(0L);
                            return;
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Kind 9 pairs the Context used for the resource copy with the register dialog that receives
     * the upload data.
     */
    public LambdaDispatcher(Context context, RegisterDialogFragment registerDialogFragment) {
        kind = 9;
        target = context;
        arg = registerDialogFragment;
    }

    /**
     * Kind 30: the start page setting of SettingsFragment. Not an observer: it checks each value chosen in the drop
     * down (a StartPageChoice name) and shows the matching page name as the summary.
     */
    public LambdaDispatcher(SettingsFragment settingsFragment, String[] pageNames, String[] startPages) {
        // settingsFragment is only null-checked here and never stored. The labels and the stored
        // values arrive as two arrays that onPreferenceChange reads by the same index.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "settingsFragment");
        kind = 30;
        target = pageNames;
        arg = startPages;
    }

    /** Only values of kind 30 are accepted, and only names of a start page; the preference then stores the value. */
    @Override
    public final boolean onPreferenceChange(androidx.preference.Preference preference, Object newValue) {
        // Any other kind rejects every change, so the preference keeps its old value.
        if (kind != 30) {
            return false;
        }
        String[] pageNames = (String[]) target;
        String[] startPages = (String[]) arg;
        // indexOf compares newValue against the value strings by equals, and the same index then
        // picks the label. For example, a value at position 2 of startPages shows pageNames[2]. An
        // unknown value gives -1 and the change is rejected.
        int index = java.util.Arrays.asList(startPages).indexOf(newValue);
        if (index < 0) {
            return false;
        }
        preference.setSummary(pageNames[index]);
        return true;
    }

    /**
     * Kind 10: owner bounds the inner LiveData subscriptions for the onboarding favorites
     * fragment.
     */
    public LambdaDispatcher(LifecycleOwner owner, OnboardingFavoritesFragment onboardingFavoritesFragment) {
        kind = 10;
        target = owner;
        arg = onboardingFavoritesFragment;
    }

    /**
     * Kind 0: owner bounds the inner LiveData subscriptions for the alerts fragment.
     */
    public LambdaDispatcher(LifecycleOwner owner, UserAlertsFragment alertsFragment) {
        kind = 0;
        target = owner;
        arg = alertsFragment;
    }

    /**
     * Kind 11: owner bounds the inner LiveData subscriptions for the brand search results
     * fragment.
     */
    public LambdaDispatcher(LifecycleOwner owner, BrandSearchResultsFragment brandSearchResultsFragment) {
        kind = 11;
        target = owner;
        arg = brandSearchResultsFragment;
    }

    /**
     * Kind 12: the drop-down whose summary changes and the fragment that resolves the string
     * resource.
     */
    public LambdaDispatcher(DropDownPreference dropDownPreference, SettingsFragment settingsFragment) {
        kind = 12;
        target = dropDownPreference;
        arg = settingsFragment;
    }

    /**
     * Kind 5 stores the fragment in arg and the owner in target, the reverse of the parameter
     * order; case 5 casts them back the same way.
     */
    public LambdaDispatcher(CompanyListFragment companyListFragment, LifecycleOwner owner) {
        kind = 5;
        arg = companyListFragment;
        target = owner;
    }

    /**
     * Kind 4: the fragment is stored but not read in its branch; the refresh layout receives the
     * delayed RefreshAndEnable.
     */
    public LambdaDispatcher(CompanyListFragment companyListFragment, SwipeRefreshLayout swipeRefreshLayout) {
        kind = 4;
        target = companyListFragment;
        arg = swipeRefreshLayout;
    }

    /**
     * Kind 2: the activity supplies the toolbar, and the view model supplies the brochure's page
     * count.
     */
    public LambdaDispatcher(FlipToolActivity flipToolActivity, BrochureViewModel brochureViewModel) {
        kind = 2;
        target = flipToolActivity;
        arg = brochureViewModel;
    }

    /**
     * Kind 6: the view model supplies the expected company id, and the details fragment shows the
     * content and banner.
     */
    public LambdaDispatcher(CompanyDetailsViewModel companyDetailsViewModel, CompanyDetailsFragment companyDetailsFragment) {
        kind = 6;
        target = companyDetailsViewModel;
        arg = companyDetailsFragment;
    }

    /**
     * Kind 7: the same view model id check, applied to the content fragment.
     */
    public LambdaDispatcher(CompanyDetailsViewModel companyDetailsViewModel, CompanyContentFragment companyContentFragment) {
        kind = 7;
        target = companyDetailsViewModel;
        arg = companyContentFragment;
    }

    /**
     * Kind 8, like kind 5, stores the fragment in arg and the owner in target.
     */
    public LambdaDispatcher(CompanyOffersFragment companyOffersFragment, LifecycleOwner owner) {
        kind = 8;
        arg = companyOffersFragment;
        target = owner;
    }

    /**
     * Kind 1: the TrackedLiveData whose pending flag gates delivery, and the observer that
     * receives the values it lets through.
     */
    public LambdaDispatcher(TrackedLiveData trackedLiveData, Observer observer) {
        kind = 1;
        target = trackedLiveData;
        arg = observer;
    }

    /**
     * ShoppingListFragment maps to kind 14, the publisher-tab scroll.
     */
    public LambdaDispatcher(ShoppingListViewModel2 shoppingListViewModel2, ShoppingListFragment shoppingListFragment) {
        kind = 14;
        target = shoppingListViewModel2;
        arg = shoppingListFragment;
    }

    /**
     * ShoppingListFragment2 maps to kind 13, the item scroll gated by list type.
     */
    public LambdaDispatcher(ShoppingListViewModel2 shoppingListViewModel2, ShoppingListFragment2 shoppingListFragment2) {
        kind = 13;
        target = shoppingListViewModel2;
        arg = shoppingListFragment2;
    }

    /**
     * Kind 15: the dialog whose views toggle, and the adapter that takes the friend list.
     */
    public LambdaDispatcher(ShareFriendsDialogFragment shareFriendsDialogFragment, ShareFriendsAdapter shareFriendsAdapter) {
        kind = 15;
        target = shareFriendsDialogFragment;
        arg = shareFriendsAdapter;
    }

    /**
     * Kind 16 has no case of its own and runs in the default branch.
     */
    public LambdaDispatcher(ShoppingListOverviewFragment2 shoppingListOverviewFragment2, ShoppingListOverviewViewModel shoppingListOverviewViewModel) {
        kind = 16;
        target = shoppingListOverviewFragment2;
        arg = shoppingListOverviewViewModel;
    }

    /**
     * Kind 3: the shared holder of the last company names and the overview fragment whose loading
     * may be retried.
     */
    public LambdaDispatcher(ObjectRef followedNames, BrochureOverviewFragment brochureOverviewFragment) {
        kind = 3;
        target = followedNames;
        arg = brochureOverviewFragment;
    }
}
