package app.product;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.ShoppingListOverviewInteractor;
import app.common.Resource;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup;
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType;

import kotlin.Pair;
import kotlin.Unit;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;
import io.reactivex.disposables.Disposable;
import app.di.ServiceLocator;
import app.update.DynamicLinkInteractor;
import app.settings2.SettingsStore;
import tf.Intrinsics;
import share.SourceItem;
import app.shoppinglist3.ShoppingListBuilder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.brochure.render.BrochureProductLoader;
import app.brochure.render.ProductInfo;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist.actions.PriceTitleUpdate;
import app.brochure.overlay.QuickAddSuggestion;

import java.util.List;

/**
 * Holds the add-request, photo, list-state and comment-group state for the screen. Every
 * subscription started here goes into disposables except the product load. That one is kept in
 * pendingSubscription so each new load can replace the previous one.
 */
public final class ShoppingListItemViewModel extends BaseViewModel {
    public final BrochureProductLoader shoppingListRepository;
    public final DynamicLinkInteractor settingsRepository;
    public final ShoppingListOverviewInteractor overviewInteractor;
    public final ShoppingListSyncManager itemInteractor;
    public final ShoppingListBuilder welviNexRepository;
    public final SettingsStore tracker;
    public final MutableLiveData<Pair<Resource<ProductInfo>, RectF>> photoTransition = new MutableLiveData<>();
    public final MutableLiveData<ShoppingListAddRequest> addRequest = new MutableLiveData<>();
    public final ObservableState<Unit> errorEvent = new ObservableState<>();
    public final MutableLiveData<QuickAddSuggestion> listState = new MutableLiveData<>();
    public final TrackedLiveData<Resource<SourceItem>> resultEvent = new TrackedLiveData<>();
    public final TrackedLiveData<Boolean> loading = new TrackedLiveData<>();
    public final TrackedLiveData<Boolean> refreshing = new TrackedLiveData<>();
    public final MutableLiveData<List<PredefinedCommentGroup>> commentGroups = new MutableLiveData<>();
    /**
     * firstItemId and lastItemId are first set to the requested list id in addItem. After a
     * successful add, ShoppingItemResultHandler replaces them with the id the server resolved.
     */
    public Long firstItemId;
    public Long lastItemId;
    public Boolean pendingFlag;
    /**
     * This holds only the latest product load, and it is never added to disposables.
     */
    public Disposable pendingSubscription;

    public ShoppingListItemViewModel(Application app) {
        super(app);
        kotlin.Lazy weekProvider = (kotlin.Lazy) ServiceLocator.searchProvider;
        shoppingListRepository = (BrochureProductLoader) weekProvider.getValue();
        productLoader = shoppingListRepository;

        kotlin.Lazy cacheStoreProvider = (kotlin.Lazy) ServiceLocator.cacheStoreProvider;
        settingsRepository = (DynamicLinkInteractor) cacheStoreProvider.getValue();
        overviewInteractor = ServiceLocator.INSTANCE.getSyncService();

        itemInteractor = ServiceLocator.INSTANCE.getSessionManager();
        kotlin.Lazy syncConfigProvider = (kotlin.Lazy) ServiceLocator.syncConfigProvider;
        welviNexRepository = (ShoppingListBuilder) syncConfigProvider.getValue();
        tracker = ServiceLocator.INSTANCE.getCartStore();

        // Predefined comment groups are loaded once, when the view model is built.
        addDisposable(new LoadCommentsAction(this));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
        // pendingSubscription lives outside disposables, so it needs its own call here.
        Disposable subscription = pendingSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * Marks the request READY with the target list id, name and type, and publishes it before the
     * call starts. This lets observers show the pending add.
     */
    public final void addItem(ShoppingListAddRequest selectedListItem, long newShoppingListId, boolean setNewList, String newListName, CompanyMode newListType) {
        Intrinsics.h(selectedListItem, "request");
        Intrinsics.h(newListType, "newListType");
        ShoppingListAddRequest request = ShoppingListAddRequest.copy$default(selectedListItem,
            ShoppingListAddRequest.RequestState.READY, null, 0, null,
            null, null, null, 0, null, newListName,
            newListType, newShoppingListId, 0, null, false, 29182);

        addRequest.postValue(request);

        // When setNewList is set, the requested id is kept as firstItemId. If that id is 0 or
        // less, the result handler replaces it with the resolved one.
        if (setNewList) {
            firstItemId = newShoppingListId;
        }
        lastItemId = newShoppingListId;

        // On failure the original request, not the READY copy, is republished as ERROR. On success
        // the result replaces addRequest and both ids.
        Disposable subscribe = fk.a_2.e(itemInteractor.addShoppingItem(request),
            new ShoppingItemErrorHandler(selectedListItem, this),
            new ShoppingItemResultHandler(setNewList, newShoppingListId, this));
        disposables.add(subscribe);
    }

    /**
     * Removes the tag's shopping item. It does nothing when the tag has no item or when the item's
     * quantity is 0 or less.
     */
    public final void addBrochureTag(BrochureTag tag) {
        Intrinsics.h(tag, "tag");
        ShoppingItem item = tag.getShoppingItem();
        if (item != null) {
            int quantity = item.getQuantity();
            if (quantity <= 0) {
                return;
            }
            final class RemoveShoppingItemAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // ShowLoadingAction sets loading to true, and LoadingFailureHandler sets it
                    // back to false on error.
                    return fk.a_2.d(itemInteractor.removeShoppingItem(item),
                        new LoadingFailureHandler(ShoppingListItemViewModel.this),
                        new ShowLoadingAction(ShoppingListItemViewModel.this));
                }

                RemoveShoppingItemAction() {
                    super(0);
                }
            }
            addDisposable(new RemoveShoppingItemAction());
        }
    }

    /**
     * Default-argument bridge. Mask bit 2 turns the list id into 0, bit 4 turns setNewList off,
     * and bit 16 picks CompanyMode.UNDEFINED. The name passed on is always null.
     */
    public static void addItem$default(ShoppingListItemViewModel self, ShoppingListAddRequest selectedListItem, long newShoppingListId, boolean setNewList, String newListName, CompanyMode newListType, int mask) {
        self.addItem(selectedListItem, (mask & 2) != 0 ? 0L : newShoppingListId, (mask & 4) != 0 ? false : setNewList, null, (mask & 16) != 0 ? CompanyMode.UNDEFINED : newListType);
    }

    public final void resetPhoto() {
        Disposable subscription = pendingSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        // pendingSubscription is handled before photoTransition is cleared, so a load that is
        // still running does not refill it afterwards.
        photoTransition.postValue(null);
    }

    public final void resetListState() {
        // Publishes a fresh default QuickAddSuggestion rather than null.
        listState.postValue(new QuickAddSuggestion());
    }

    /**
     * Loads the active list overviews for this request. The error and the loaded handler both
     * receive the same request.
     */
    public final void item(ShoppingListAddRequest selectedListItem) {
        final class AddToShoppingListAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                io.reactivex.Flowable<List<ShoppingListOverview>> overviews = overviewInteractor.getOverviews(ShoppingListOverviewType.ACTIVE).take(1L);
                return fk.a_2.g(overviews, new ShoppingItemErrorHandler(selectedListItem, ShoppingListItemViewModel.this), null,
                    new ShoppingListsSelectionHandler(ShoppingListItemViewModel.this, selectedListItem), 2);
            }

            AddToShoppingListAction() {
                super(0);
            }
        }
        addDisposable(new AddToShoppingListAction());
    }

    /**
     * Starts an add that asks for the shopping list: the active lists are loaded first (see
     * {@link #item(ShoppingListAddRequest)}).
     */
    public final void addToShoppingList(ShoppingListAddRequest request) {
        item(request);
    }

    /**
     * The list that an add goes to by default: the list id kept by the last add that asked to
     * remember its list (firstItemId), or null when none was remembered.
     */
    public final Long getSelectedListId() {
        return firstItemId;
    }

    /** Builds the share links of products. */
    public final DynamicLinkInteractor getDynamicLinkCreator() {
        return settingsRepository;
    }

    /** The application context, for texts and links built by the screens. */
    public final Application getContext() {
        return getApplication();
    }

    public final void resetItem() {
        // Resets to an UNDEFINED request rather than null.
        addRequest.setValue(new ShoppingListAddRequest(ShoppingListAddRequest.RequestState.UNDEFINED, null, 0, null, null, null, null, 0, null, null, null, 0, 0, null, false, 32766));
    }

    /**
     * Only one product load is live at a time, and the previous one is handled first. With
     * resetStartBounds, an Empty resource carrying the start bounds is published before any data
     * arrives. The success pair carries null bounds, so bounds are sent only once.
     */
    public final void loadProduct(io.reactivex.Flowable<ProductInfo> origin, boolean resetStartBounds, RectF bounds) {
        lastProductSource = origin;
        Disposable subscription = pendingSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        if (resetStartBounds) {
            photoTransition.postValue(new Pair<>((Resource<ProductInfo>) new Resource.Empty(), bounds));
        }
        final class ProductLoadErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Unit unit = Unit.INSTANCE;
                // A failed load only signals errorEvent, and photoTransition keeps its last value.
                errorEvent.postValue(unit);
                return unit;
            }

            ProductLoadErrorHandler() {
                super(1);
            }
        }
        final class ProductLoadedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ProductInfo info = (ProductInfo) o;
                photoTransition.postValue(new Pair<>(new Resource.Success<>(info), null));
                return Unit.INSTANCE;
            }

            ProductLoadedHandler() {
                super(1);
            }
        }
        // Kept apart from disposables so that a later loadProduct, resetPhoto or onCleared can
        // reach this load on its own.
        pendingSubscription = fk.a_2.g(origin, new ProductLoadErrorHandler(), null, new ProductLoadedHandler(), 2);
    }

    /**
     * A null tag does nothing. If the tag has no shopping item, no UpdateShoppingItemAction is
     * built, but ItemUpdatedHandler is attached either way with the refresh flag.
     */
    public final void submitComment(BrochureTag item, int quantity, String comment, String brochureName2, Float soldAmount, boolean refresh) {
        if (item != null) {
            final class SubmitCommentAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    ShoppingItem shoppingItem = item.getShoppingItem();
                    io.reactivex.Completable completable;
                    if (shoppingItem != null) {
                        PriceTitleUpdate action = new PriceTitleUpdate(item, shoppingItem, itemInteractor,
                            brochureName2, soldAmount, quantity, comment);
                        completable = new io.reactivex.internal.operators.completable.CompletableCreate(action).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    } else {
                        completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
                    }
                    return fk.a_2.f(completable, null, new ViewModelRefreshOnFlagAction(refresh, ShoppingListItemViewModel.this), 1);
                }

                SubmitCommentAction() {
                    super(0);
                }
            }
            addDisposable(new SubmitCommentAction());
        }
    }

    /** The user's details (with the last location) as they change; the search screen rebuilds its location text. */
    private androidx.lifecycle.LiveData<com.sydara.sydara.v2.user.UserDetails> locationEvents;

    public final androidx.lifecycle.LiveData<com.sydara.sydara.v2.user.UserDetails> getLocationEvents() {
        if (locationEvents == null) {
            locationEvents = androidx.lifecycle.LiveDataReactiveStreams.fromPublisher(ServiceLocator.INSTANCE.getSecureStore().userDetails);
        }
        return locationEvents;
    }

    /** The add request as it goes through its states (ask for the list, ready, error, success). */
    public final MutableLiveData<ShoppingListAddRequest> getProductState() {
        return addRequest;
    }

    /** The list that adds go to by default, as the search screen names it (see {@link #getSelectedListId}). */
    public final Long getSelectedShoppingListId() {
        return getSelectedListId();
    }

    /** Adds a search result to a shopping list, asking which one (see {@link #addToShoppingList}). */
    public final void addShoppingItem(ShoppingListAddRequest request) {
        addToShoppingList(request);
    }

    /** The source of the last product load, which refresh loads again. */
    private io.reactivex.Flowable<ProductInfo> lastProductSource;

    /**
     * Loads the shown product again (after an add or an edit changed its shopping item); without a loaded product it
     * does nothing.
     */
    public final void refresh() {
        if (lastProductSource != null) {
            loadProduct(lastProductSource, false, null);
        }
    }

    /** The add request, as the list picker's selection handler names it. */
    public final MutableLiveData<ShoppingListAddRequest> addRequestState = addRequest;

    /** Whether the last update of a shopping item succeeded (see refreshing), as the update handlers name it. */
    public final TrackedLiveData<Boolean> updateSucceeded = refreshing;

    /** The add request that waits for a list (see addRequest), as the flip tool names it. */
    public final MutableLiveData<ShoppingListAddRequest> currentItem = addRequest;

    /** The add request as it goes through its states, as the brand search screen names it. */
    public final MutableLiveData<ShoppingListAddRequest> itemUpdates = addRequest;

    /**
     * Adds the request to the default list, as the brand search adds: the list remembered, else a new one, which is
     * then remembered for the adds that follow.
     */
    public final void addItem(ShoppingListAddRequest request) {
        Long listId = getSelectedListId();
        addItem(request, listId == null ? 0L : listId, listId == null || listId <= 0L, null, CompanyMode.UNDEFINED);
    }

    /** Adds the request to the list with that id; the mask picks defaults as in addItem$default. */
    public static void addToShoppingList(ShoppingListItemViewModel self, ShoppingListAddRequest request, Long listId, boolean setNewList, String newListName, CompanyMode newListType, int mask) {
        addItem$default(self, request, listId == null ? 0L : listId, setNewList, newListName, newListType, mask);
    }

    public static void addToShoppingList$default(ShoppingListItemViewModel self, ShoppingListAddRequest request, long listId, boolean setNewList, String newListName, CompanyMode newListType, int mask) {
        addItem$default(self, request, listId, setNewList, newListName, newListType, mask);
    }

    /** The item last put on a shopping list here, as the brochure overview's product rows follow it. */
    public final MutableLiveData<ShoppingListAddRequest> items = addRequest;

    /** The add request as it goes through its states, as the flip tool names it (FlipToolObserver kind 0). */
    public final MutableLiveData<ShoppingListAddRequest> product = addRequest;

    /** The loaded product with its start bounds (see photoTransition), as the product activity names it. */
    public final MutableLiveData<Pair<Resource<ProductInfo>, RectF>> productResource = photoTransition;

    /** Builds the product streams of brochure tags (see shoppingListRepository), as the flip tool names it. */
    public final BrochureProductLoader getProductRepository() {
        return shoppingListRepository;
    }

    /** Loads the product of a tag picked on a brochure page (see {@link #loadProduct}). */
    public final void loadPageProduct(io.reactivex.Flowable<ProductInfo> origin, boolean resetStartBounds, RectF bounds) {
        loadProduct(origin, resetStartBounds, bounds);
    }

    /** Sets the quantity of an item already on a list; loading shows while it runs, refreshing tells the outcome. */
    public final void updateQuantity(ShoppingItem item, int quantity) {
        addDisposable(new ShoppingItemQuantityUpdate(this, item, quantity));
    }

    /**
     * Opens the quick-add panel for the tag being edited in the flip tool, with the tag's quantity on the list (at
     * least 1), title, price and note; resetListState closes it again.
     */
    public final void submitTag(BrochureTag tag) {
        int quantity = Math.max(1, tag.getShoppingQuantity());
        listState.setValue(new QuickAddSuggestion(true, null, tag, quantity, tag.type, null, null, new RectF(),
            null, tag.title, tag.price, tag.note));
    }

    /** The empty add request that the brochure overview's product rows copy with their tag and publisher name. */
    public final shoppinglist.ItemRequest itemRequest = new shoppinglist.ItemRequest();

    /** Adds the request's tag (or catalog product / news message) to the default list, as addItem(ShoppingListAddRequest). */
    public final void addItem(shoppinglist.ItemRequest request) {
        addItem(ShoppingListSyncManager.createItemRequest(itemInteractor, request.shoppingListId, request.catalogProduct,
            request.newsMessage, request.brochureTag, request.name, request.image, request.imageScreenPosition,
            request.addToHistory, request.publisherName, 0));
    }

    /** The quick-add panel's state (see listState), as the flip tool's edit button reads it. */
    public final MutableLiveData<QuickAddSuggestion> quickAddSuggestion = listState;

    /** Builds the product streams of brochure tags (see shoppingListRepository), as the flip tool names it. */
    public final BrochureProductLoader productLoader;

    /** loadProduct, under the name the flip tool's edit button calls. */
    public final void loadProductInfo(io.reactivex.Flowable<ProductInfo> origin, boolean resetStartBounds, RectF bounds) {
        loadProduct(origin, resetStartBounds, bounds);
    }

    /** The add request as it goes through its states (see addRequest), as the brochure details screen names it. */
    public final MutableLiveData<ShoppingListAddRequest> itemDetails = addRequest;
}
