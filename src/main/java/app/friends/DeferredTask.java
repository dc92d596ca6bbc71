/*
 * Bundles many small deferred jobs into one RxJava Action. Each constructor fixes kind and stores
 * two operands, and run() switches on kind, casts first and second back to that constructor's
 * parameter types and does one job, such as a blocking Retrofit execute() call, a database write
 * or both. Because the work blocks, the Action has to run off the main thread; DynamicLinkHandler,
 * for example, wraps it in a Completable subscribed on Schedulers.io(). Failures leave run() as
 * IOException, InterruptedException or ExecutionException, or as whatever a called method throws,
 * so a wrapping Completable ends with an error instead of completing.
 */
package app.friends;

import com.sydara.sydara.v2.alert.media.UserAlert;
import com.sydara.sydara.v2.api.model.PushTokenRequest;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.address.UserAddressOrder;
import com.sydara.sydara.v2.user.location.AvailableLocation;

import app.account.AccountViewModel;
import app.account.CachedUserDetails;
import app.account.ClearAlertsAction;
import app.account.DismissAlertAction;
import app.address.data.AddressLocationService;
import app.address.data.AddressOrderRepository;
import app.address.data.AddressRepository;
import app.company3.CompanyViewModel;
import app.dispatch.SetValueAction;
import app.follow.CompanyFollowManager;
import app.imaging.CoreUtils;
import app.location.LocationHandler;
import app.push.ClearUnsentTokenAction;
import app.push.PushTokenManager;
import app.search4.SearchSuggestionViewModel;
import app.sharing.ShareApiClient;
import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;
import app.shopping.comments.CommentRepository;
import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist3.ResolveRemoteIdCallable;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListSyncManager;
import app.shoppinglist3.SyncCallback;
import app.update.UserPrefs;
import search2.SuggestionInteractor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;

import retrofit2.Response;

public final class DeferredTask implements io.reactivex.functions.Action {
    // Selects which operation run() performs
    public final int kind;
    /**
     * Object the job acts on, usually the service or view model that owns the needed repositories;
     * for kinds 9 and 11 it is instead the alert or the unread flag. Its runtime type matches the
     * cast run() makes for kind, because each typed constructor sets both together.
     */
    public final Object first;
    /**
     * Argument of the job, such as a token, an id list, an order map or a shopping list; for kinds
     * 9 and 11 it is the AccountViewModel.
     */
    public final Object second;

    /**
     * Runs on the caller's thread and blocks it for the network and executor calls. Each case
     * reads its operands, does its work and returns; kind 13, set only by the LocationHandler
     * constructor, is served by the default branch.
     */
    @Override
    public final void run() throws IOException, InterruptedException, ExecutionException {
        switch (kind) {
            case 0: {
                final DynamicLinkHandler handler = (DynamicLinkHandler) this.first;
                final String token = (String) this.second;
                final FriendsRepository friendsRepository = handler.friendsRepository;
                final FriendsApiHolder apiClient = friendsRepository.apiClient;
                // The friend count is raised and the invitation marked ACCEPTED only when the
                // server accepts.
                if (apiClient.api.respondToLink(token, true).execute().isSuccessful()) {
                    final AccountViewModel userDetailsInteractor = handler.userDetailsInteractor;
                    final CachedUserDetails repository = userDetailsInteractor.repository;
                    // When getCached is still null after ensureLoaded, the cached count is left as
                    // is, yet the invitation below is still marked ACCEPTED.
                    repository.ensureLoaded();
                    final UserDetails userDetails = (UserDetails) repository.getCached();
                    if (userDetails != null) {
                        // The new friend count is numberOfFriends + 1, clamped so it is never
                        // stored negative: 4 becomes 5, while Integer.MAX_VALUE wraps to a
                        // negative sum and is stored as 0.
                        repository.setCached(UserDetails.copy$default(userDetails, 0L, null, null, null, null, null, null, null, 0, null, null, null, 0, 0, 0, 0, ((userDetails.numberOfFriends + 1 < 0) ? 0 : (userDetails.numberOfFriends + 1)), null, 196607));
                    }
                    // The Lazy is resolved here, so the interactor is obtained only after a
                    // successful accept.
                    handler.dynamicLinksInteractorLazy.getValue().updateInvitationStatus(DynamicLinkInfo.InvitationStatus.ACCEPTED);
                }
                return;
            }
            case 1: {
                final CompanyFollowManager followManager = (CompanyFollowManager) this.first;
                final List companyIds = (List) this.second;
                final CompanyViewModel companyRepository = followManager.companyRepository;
                // The order is posted locally first and only then is the same list passed to
                // pushCompanyOrder; an exception from that call leaves the local order already
                // posted.
                companyRepository.database.postValue(new SetValueAction(companyIds, companyRepository));
                companyRepository.pushCompanyOrder(companyIds);
                return;
            }
            case 2: {
                final PushTokenManager tokenManager = (PushTokenManager) this.first;
                final String token = (String) this.second;
                // The token is sent together with the device id from generalPrefs; execute()
                // blocks and throws IOException on a transport failure, while an HTTP error still
                // returns a Response.
                final Response<Unit> response = tokenManager.pushApi.updatePushToken(new PushTokenRequest(tokenManager.generalPrefs.getUniqueDeviceId(), token)).execute();
                // The response and a ClearUnsentTokenAction bound to this manager are handed
                // together to CoreUtils.run; nothing else in this case checks the response.
                CoreUtils.run(response, new ClearUnsentTokenAction(tokenManager));
                return;
            }
            case 3: {
                final SuggestionInteractor interactor = (SuggestionInteractor) this.first;
                final String title = (String) this.second;
                // Every stored suggestion is read so that the whole title-to-order map can be
                // rebuilt.
                final List<SearchSuggestion> all = interactor.repository.dao.getAll();
                // collectionSizeOrDefault returns the list's size here, so the pair list is sized
                // to the suggestion count.
                final ArrayList pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(all, 10));
                for (SearchSuggestion suggestion : all) {
                    kotlin.Pair pair;
                    // The suggestion whose title equals title gets order all.size() and the others
                    // keep theirs: with a(0), b(1), c(2) and title b the map becomes a=0, b=3,
                    // c=2. If no title matches, the map only restates the current orders.
                    if (Objects.equals(suggestion.getTitle(), title)) {
                        pair = new kotlin.Pair<>(suggestion.getTitle(), all.size());
                    }
                    else {
                        pair = new kotlin.Pair<>(suggestion.getTitle(), suggestion.getOrder());
                    }
                    pairs.add(pair);
                }
                // toMap keeps the last pair for a repeated title, so duplicate titles collapse
                // into one entry.
                final Map orderByTitle = kotlin.collections.MapsKt.toMap(pairs);
                final SearchSuggestionViewModel repository = interactor.repository;
                // The whole title-to-order map is posted as a single SetValueAction.
                repository.database.postValue(new SetValueAction(orderByTitle, repository));
                return;
            }
            case 4: {
                final SuggestionInteractor interactor = (SuggestionInteractor) this.first;
                final Map items = (Map) this.second;
                final SearchSuggestionViewModel repository = interactor.repository;
                // Posts the caller's map unchanged, unlike kind 3, which computes the map itself.
                repository.database.postValue(new SetValueAction(items, repository));
                return;
            }
            case 5: {
                final ShoppingListBuilder builder = (ShoppingListBuilder) this.first;
                final Map orderById = (Map) this.second;
                final ShoppingListSyncManager shoppingListRepository = builder.shoppingListRepository;
                // Posts the caller's id-to-order map for the shopping lists as one SetValueAction.
                shoppingListRepository.database.postValue(new SetValueAction(orderById, shoppingListRepository));
                return;
            }
            case 6: {
                final ShoppingListBuilder builder = (ShoppingListBuilder) this.first;
                final ShoppingListOverview overview = (ShoppingListOverview) this.second;
                final ShoppingListSyncManager shoppingListRepository2 = builder.shoppingListRepository;
                final long localOwnerId = overview.localOwnerId;
                final ShoppingListMetaInfo metaInfo = overview.metaInfo;
                // requireEdit runs before anything is deleted, so whatever it enforces is checked
                // before any row is touched.
                metaInfo.getPermission().requireEdit();
                // The local list row is removed by metaInfo's id before syncing.
                shoppingListRepository2.shoppingListDao.deleteById(metaInfo.getId());
                final CommentRepository shoppingItemCommentRepository = shoppingListRepository2.shoppingItemCommentRepository;
                // Comments are deleted by remote id, so this is done only for lists that are not
                // local-only.
                if (!metaInfo.isLocalOnly()) {
                    shoppingItemCommentRepository.commentDao.deleteByRemoteId(metaInfo.getRemoteId());
                }
                // Syncs with the owner id and metaInfo read before the delete, passing a
                // SyncCallback bound to the same repository and metaInfo.
                ShoppingListSyncManager.syncWithDefaults$default(shoppingListRepository2, localOwnerId, metaInfo, false, false, null, new SyncCallback(shoppingListRepository2, metaInfo), 20);
                return;
            }
            case 7: {
                final SharingInteractor interactor = (SharingInteractor) this.first;
                final ShoppingList list = (ShoppingList) this.second;
                final ShoppingListSyncManager shoppingListRepository3 = interactor.shoppingListRepository;
                final ShoppingListMetaInfo metaInfo = list.metaInfo;
                final List items = list.items;
                Long remoteId;
                // A list already on the server reuses its remote id. A local-only list gets one by
                // submitting ResolveRemoteIdCallable to syncExecutor and blocking in get(), which
                // rethrows a failure wrapped in ExecutionException.
                if (!metaInfo.isLocalOnly()) {
                    remoteId = metaInfo.getRemoteId();
                }
                else {
                    remoteId = (Long) shoppingListRepository3.syncExecutor.submit(new ResolveRemoteIdCallable(metaInfo, shoppingListRepository3, items)).get();
                }
                final ShoppingListMetaInfo metaInfo2 = list.metaInfo;
                // A null id from either path fails the job with IOException, so setRemoteId only
                // ever stores a non-null id.
                if (remoteId == null) {
                    throw new IOException("Could not create a remote list");
                }
                metaInfo2.setRemoteId(remoteId);
                return;
            }
            case 8: {
                final SharingInteractor interactor = (SharingInteractor) this.first;
                final ShoppingListOverview overview = (ShoppingListOverview) this.second;
                final SharedListRepository sharedListRepository = interactor.sharedListRepository;
                final ShareApiClient apiClient2 = sharedListRepository.apiClient;
                // Sharing is stopped for overview.remoteId with null as the second argument. The
                // local copy is deleted by its local id only on a successful response, so a failed
                // call keeps the list on the device.
                if (apiClient2.api.stopSharingForUser(overview.remoteId, null).execute().isSuccessful()) {
                    final ShoppingListSyncManager shoppingListRepository4 = interactor.shoppingListRepository;
                    final long id = overview.id;
                    shoppingListRepository4.shoppingListDao.deleteLocalList(id);
                }
                return;
            }
            case 9: {
                final UserAlert alert = (UserAlert) this.first;
                final AccountViewModel viewModel = (AccountViewModel) this.second;
                // Alerts already seen are skipped without any network call.
                if (!alert.getSeen()) {
                    final Response<Unit> response = viewModel.api.markAlertSeen(alert.getSourceId()).execute();
                    CoreUtils.run(response, new DismissAlertAction(viewModel, alert));
                }
                return;
            }
            case 10: {
                final AccountViewModel viewModel = (AccountViewModel) this.first;
                final RegisterData data = (RegisterData) this.second;
                final CachedUserDetails repository5 = viewModel.repository;
                final UserPrefs userPrefs = repository5.userPrefs;
                // The registration data becomes JSON through the dispatcher's adapter for
                // RegisterData and is stored as a string in registerDataPref, using the delegate
                // at index 2 of UserPrefs.delegates.
                final String json = repository5.dispatcher.adapter(RegisterData.class).toJson(data);
                userPrefs.registerDataPref.setValue(userPrefs, UserPrefs.delegates[2], json);
                return;
            }
            case 11: {
                final Boolean hasUnread = (Boolean) this.first;
                final AccountViewModel viewModel = (AccountViewModel) this.second;
                // first is unboxed here, so it must not be null; false skips the request.
                if (hasUnread) {
                    final Response<Unit> response = viewModel.api.markAlertsRead().execute();
                    CoreUtils.run(response, new ClearAlertsAction(viewModel));
                }
                return;
            }
            case 12: {
                final AddressLocationService locationService = (AddressLocationService) this.first;
                final Map orderById = (Map) this.second;
                final AddressRepository userAddressRepository = locationService.userAddressRepository;
                final AddressOrderRepository dao = userAddressRepository.dao;
                // Converts each id-to-order entry to a UserAddressOrder: 5 mapped to 2 gives
                // UserAddressOrder(5, 2). A null key becomes 0, and any Number value is cut to an
                // int.
                final ArrayList<UserAddressOrder> orders = new ArrayList<>(orderById.size());
                for (Map.Entry entry : (Set<Map.Entry>) orderById.entrySet()) {
                    final Long key = (Long) entry.getKey();
                    final int intValue = ((Number) entry.getValue()).intValue();
                    orders.add(new UserAddressOrder(key == null ? 0L : key.longValue(), intValue));
                }
                // All orders are saved in one saveOrder call; an empty map passes an empty list.
                dao.saveOrder(orders);
                return;
            }
            default: {
                final LocationHandler locationHandler = (LocationHandler) this.first;
                final AvailableLocation location = (AvailableLocation) this.second;
                // Kind 13 stores the chosen location through the handler's repository.
                locationHandler.repository.saveLocation(location);
                return;
            }
        }
    }

    /**
     * This is the only constructor setting kind 13, which run() handles in its default branch.
     */
    public DeferredTask(LocationHandler first, AvailableLocation second) {
        this.kind = 13;
        this.first = first;
        this.second = second;
    }

    /**
     * The alert comes first and the view model second, the reverse of most constructors.
     */
    public DeferredTask(UserAlert first, AccountViewModel second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(SharingInteractor first, ShoppingListOverview second) {
        this.kind = 8;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(SharingInteractor first, ShoppingList second) {
        this.kind = 7;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 11 also puts the data first: the unread flag, then the view model.
     */
    public DeferredTask(Boolean first, AccountViewModel second) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(DynamicLinkHandler first, String second) {
        this.kind = 0;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(CompanyFollowManager first, List second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(PushTokenManager first, String second) {
        this.kind = 2;
        this.first = first;
        this.second = second;
    }

    /**
     * The second parameter's type picks the job: a String title gives kind 3, and the Map overload
     * gives kind 4.
     */
    public DeferredTask(SuggestionInteractor first, String second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(SuggestionInteractor first, Map second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    /**
     * A ShoppingListOverview selects deletion (kind 6), while the Map overload selects the order
     * update (kind 5).
     */
    public DeferredTask(ShoppingListBuilder first, ShoppingListOverview second) {
        this.kind = 6;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(ShoppingListBuilder first, Map second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(AccountViewModel first, RegisterData second) {
        this.kind = 10;
        this.first = first;
        this.second = second;
    }

    public DeferredTask(AddressLocationService first, Map second) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }
}
