package app.shoppinglist3;

import android.app.Application;
import android.content.Context;

import app.account.AccountViewModel;
import app.company3.CompanyIndex;
import app.company3.CompanyViewModel;
import app.config.AppRemoteConfig;
import app.naming.NameInteractor;
import app.naming.NameRepository;
import app.settings2.SettingsStore;
import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;
import app.shopping.comments.CommentRepository;
import auth.AuthRepository;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The shopping lists of the signed-in user as the screens use them: observing one list or all
 * lists, finding or creating a list by type and name, renaming and completing lists. Storage and
 * sync are left to the ShoppingListSyncManager, which this class reaches under two names
 * (syncManager and shoppingListRepository).
 */
public final class ShoppingListBuilder {
    public final Context context;
    public final ShoppingListSyncManager syncManager;
    public final ShoppingListSyncManager shoppingListRepository;
    public final AuthRepository authRepository;
    public final AccountViewModel userDetailsInteractor;
    public final SharingInteractor sharingInteractor;
    public final SharedListRepository sharedListRepository;
    public final CompanyViewModel companyRepository;
    public final AppRemoteConfig remoteConfig;
    public final SettingsStore settingsStore;
    public final NameInteractor nameInteractor;

    /**
     * Adds, changes and removes the items of the lists.
     */
    public final app.shoppinglist.actions.ShoppingListSyncManager itemInteractor;
    public final CommentRepository commentRepository;

    /**
     * Summary label of items without a publisher.
     */
    public final String otherLabel;

    /**
     * Summary label of completed items; no list may bear it as its name.
     */
    public final String doneLabel;

    /**
     * Summary label of items without a price; no list may bear it as its name.
     */
    public final String noPriceLabel;

    /**
     * Where single lists are read from (the sync manager's DAO).
     */
    public final ShoppingListDao listSource;

    /**
     * Where the company index is read from.
     */
    public final CompanySource detailsSource = new CompanySource();

    /**
     * The sync manager under the name whose stored state ShoppingListStateCallable kind 0 loads.
     */
    public final ShoppingListSyncManager stateRepository;

    public ShoppingListBuilder(Application context, ShoppingListSyncManager syncManager, AuthRepository authRepository,
                               AccountViewModel userDetailsInteractor, SharingInteractor sharingInteractor,
                               CompanyViewModel companyRepository, AppRemoteConfig remoteConfig, SettingsStore settingsStore,
                               app.shoppinglist.actions.ShoppingListSyncManager itemInteractor,
                               CommentRepository commentRepository) {
        this.context = context;
        this.syncManager = syncManager;
        this.shoppingListRepository = syncManager;
        this.authRepository = authRepository;
        this.userDetailsInteractor = userDetailsInteractor;
        this.sharingInteractor = sharingInteractor;
        this.sharedListRepository = sharingInteractor.sharedListRepository;
        this.companyRepository = companyRepository;
        this.remoteConfig = remoteConfig;
        this.settingsStore = settingsStore;
        this.itemInteractor = itemInteractor;
        this.nameInteractor = new NameInteractor(new NameRepository(context));
        this.commentRepository = commentRepository;
        this.otherLabel = context.getString(R.string.shopping_list_summary_name_other);
        this.doneLabel = context.getString(R.string.shopping_list_summary_name_done);
        this.noPriceLabel = context.getString(R.string.shopping_list_summary_prefix_no_price);
        this.listSource = syncManager.shoppingListDao;
        this.stateRepository = syncManager;
    }

    /**
     * Observes one list with its items, users and images. Bit 2 of mask means publisherIds was left
     * out and is empty.
     */
    public static io.reactivex.Flowable<ShoppingList> observeShoppingListWithDefaults(ShoppingListBuilder builder, long listId,
                                                                                      Set<Long> publisherIds, int mask) {
        if ((mask & 2) != 0) {
            publisherIds = Collections.emptySet();
        }
        return builder.observeShoppingList(listId, publisherIds);
    }

    /**
     * Observes one list. publisherIds are the publishers whose products the screen adds; a
     * company list that is extended with them is copied by ShoppingListCopier, the list itself is
     * emitted whole, with its summaries (ShoppingListSummaries) built again whenever the list, the
     * companies or the view options (group completed items, sort expiring items, expand comments)
     * change.
     */
    public final io.reactivex.Flowable<ShoppingList> observeShoppingList(long listId, Set<Long> publisherIds) {
        // The search's catalog asks with no list (0): an empty list, whose catalog it shows.
        if (listId == 0L) return io.reactivex.Flowable.just(new ShoppingList());
        // The list carries the signed-in user's details as its local owner's, as the Lists tab's overviews do.
        return summarized(io.reactivex.Flowable.combineLatest(shoppingListRepository.observeShoppingList(listId), userDetailsInteractor.userDetails,
                (list, user) -> ShoppingList.copy(list, null, null, null, null, null, null, null, null, null, false, false, false, 0, null, user, 16383)), listId);
    }

    private io.reactivex.Flowable<ShoppingList> summarized(io.reactivex.Flowable<ShoppingList> lists, long listId) {
        return io.reactivex.Flowable.combineLatest(lists, detailsSource.observeAll(),
                        settingsStore.groupCompletedShoppingPref.getFlow(), settingsStore.sortExpiringShoppingPref.getFlow(),
                        settingsStore.getExpandCommentsPref(listId).getFlow(),
                        (list, companies, group, sortExpiring, expandComments) -> ShoppingListSummaries.summarize(this, list, companies,
                                group, sortExpiring, expandComments))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Gives the list of the signed-in user with this type and name, and creates it when there is
     * none. Lists marked for deletion don't count.
     */
    public final io.reactivex.Single<ShoppingListMetaInfo> observeMetaInfo(CompanyMode type, String name) {
        return userDetailsInteractor.observeUserDetails()
                .flatMap(userDetails -> io.reactivex.Single.fromCallable(() -> findOrCreate(userDetails, type, name)))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private ShoppingListMetaInfo findOrCreate(UserDetails userDetails, CompanyMode type, String name) throws Exception {
        List<ShoppingList> lists = shoppingListRepository.shoppingListDao.getListsForCompany(userDetails.getId());
        for (ShoppingList list : lists) {
            ShoppingListMetaInfo info = list.metaInfo;
            if (info.getType() == type && !info.getMarkedForDeletion() && info.getName().equals(name)) {
                return info;
            }
        }
        return (ShoppingListMetaInfo) new ShoppingListTask(this, name, userDetails, type).call();
    }

    /**
     * Creates a new list for the signed-in user; a blank name becomes the default list name.
     */
    public final io.reactivex.Single<ShoppingListMetaInfo> createShoppingList(String name, CompanyMode type) {
        return userDetailsInteractor.observeUserDetails()
                .flatMap(userDetails -> io.reactivex.Single.fromCallable(new ShoppingListTask(this, name, userDetails, type)))
                .map(created -> (ShoppingListMetaInfo) created)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Renames list and sets its type. Only the list's original owner may do this.
     */
    public final io.reactivex.Completable renameShoppingList(ShoppingList list, String name, CompanyMode type) {
        return io.reactivex.Completable.fromAction(new CreateListRunnable(list, this, name, type))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Marks a list as completed or as open again.
     */
    public final io.reactivex.Completable setCompleted(long listId, boolean completed) {
        return io.reactivex.Completable.fromAction(new UpdateListFlagRunnable(this, listId, completed))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Whether name may be given to a list: summary labels are reserved.
     */
    public final boolean isAllowedName(String name) {
        return (Boolean) new NotReservedNamePredicate(this).invoke(name);
    }

    /**
     * The company a company list belongs to: such a list bears the company's name. Lists of no
     * company give null.
     */
    public final Company findCompany(ShoppingList list, CompanyIndex companyIndex) {
        if (!list.metaInfo.getType().isCompanyLinked()) {
            return null;
        }
        return companyIndex.findByName(list.getName());
    }

    /**
     * Observes one list for a screen that adds products of publisherIds to it (the list screen). While it is observed,
     * the list's comments are fetched from the server once it has its server id and again on each reload of the
     * comment repository (a push that a list's comments changed): ShoppingListFunction kind 2, whose stream stores them
     * and emits nothing of its own.
     */
    public final io.reactivex.Flowable<ShoppingList> observeShoppingListByIds(long listId, Set<Long> publisherIds) {
        io.reactivex.Flowable comments = listSource.observeList(listId).distinctUntilChanged(ShoppingList::getRemoteId)
                .switchMap(new ShoppingListFunction(this, 2));
        return observeShoppingList(listId, publisherIds).mergeWith(comments);
    }

    /**
     * The company index of the builder's company repository, as a stream.
     */
    public final class CompanySource {
        public final io.reactivex.Flowable<CompanyIndex> observeAll() {
            return companyRepository.getCompaniesCacheValue().toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        }
    }

    /**
     * The items of a list as the screens show them: items marked for deletion are left out when
     * hideMarkedForDeletion is set, only the items of publisherId are kept when it is given, and
     * the items are sorted by order, or by their position in the list when order is null.
     */
    public final List<ShoppingItem> decorateItems(List<ShoppingItem> items, Long publisherId,
                                                  java.util.Comparator<ShoppingItem> order, boolean hideMarkedForDeletion) {
        List<ShoppingItem> result = new java.util.ArrayList<>(items.size());
        for (ShoppingItem item : items) {
            if (hideMarkedForDeletion && item.getMarkedForDeletion()) {
                continue;
            }
            if (publisherId != null && !publisherId.equals(item.getPublisherId())) {
                continue;
            }
            result.add(item);
        }
        java.util.Collections.sort(result, order != null ? order
                : (first, second) -> Integer.compare(first.getPosition(), second.getPosition()));
        return result;
    }

    /**
     * Observes one list for the publisher of a brochure (the brochure loader and product screens pass
     * one publisher id; null means none). A brochure opened from no list (0) marks and counts its
     * products on the user's open lists, taken as one list, handed on when its items change.
     */
    public final io.reactivex.Flowable<ShoppingList> observeShoppingList(long listId, Long publisherId) {
        if (listId == 0L) return summarized(userDetailsInteractor.userId.switchMap(new ShoppingListMapper(this, false)).map(lists -> {
            List<ShoppingItem> items = new java.util.ArrayList<>();
            for (ShoppingList list : lists) {
                if (list.isCompleted() || list.metaInfo.getMarkedForDeletion()) continue;
                // Each item takes its own list's meta info (its permission) and remote id, as prepareDbItems gives them.
                shoppingListRepository.prepareDbItems(list, true);
                items.addAll(list.items);
            }
            return ShoppingList.copy(new ShoppingList(), null, items, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32765);
        }).distinctUntilChanged(), 0L);
        return observeShoppingList(listId, publisherId == null ? Collections.<Long>emptySet() : Collections.singleton(publisherId));
    }
}
