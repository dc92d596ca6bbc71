package app.shoppinglist.ui;

import android.app.Application;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.MutableLiveData;

import app.di.ServiceLocator;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import livedata.LiveEvent;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * View model of the shopping list screen, shared by the activity's fragments: the open list, the
 * publishers selected on it, the user's other lists, the companies to pick from, and the items
 * being added. List-level work goes through the ShoppingListBuilder, item-level work through the
 * item ShoppingListSyncManager.
 */
public final class ShoppingListViewModel2 extends ShoppingItemsViewModel {

    /**
     * Lists of the user: finding or creating a list by name and type. Callers use both names.
     */
    public final ShoppingListBuilder listBuilder;
    public final ShoppingListBuilder shoppingListBuilder;

    /**
     * Items of the lists: adding, changing and removing them. Callers use both names.
     */
    public final ShoppingListSyncManager interactor2;
    public final ShoppingListSyncManager syncManager;

    /**
     * The list on screen, set each time it is loaded.
     */
    public final MutableLiveData<ShoppingList> currentListData = new MutableLiveData<>();

    /**
     * The user's other lists, for copying and moving items.
     */
    public final MutableLiveData<List<ShoppingList>> shoppingLists = new MutableLiveData<>();

    /**
     * Companies the user can link a list to.
     */
    public final MutableLiveData<List<Company>> companies = new MutableLiveData<>();

    /**
     * The summary (publisher tab) selected in the catalog.
     */
    public final MutableLiveData<ShoppingListSummary> catalogState = selectedSummary;

    /**
     * Edit mode of the list (rows reorderable), set by setEditMode.
     */
    public final MutableLiveData<ShoppingListEditMode> editMode = new MutableLiveData<>(new ShoppingListEditMode(false, null));

    /**
     * The item to scroll to; cleared once the list has scrolled there.
     */
    public final MutableLiveData<ShoppingItem> selectedItem = new MutableLiveData<>();

    /**
     * The request of the item being added, as it was made.
     */
    public final MutableLiveData<ShoppingListAddRequest> addRequest = new MutableLiveData<>();

    /**
     * The request of the item being added, with its outcome (success or error).
     */
    public final MutableLiveData<ShoppingListAddRequest> itemState = new MutableLiveData<>();

    /**
     * A list was created; callers use both names.
     */
    public final LiveEvent<CreatedListEvent> createdListEvent = new LiveEvent<>();
    public final LiveEvent<CreatedListEvent> listCreatedEvent = createdListEvent;

    /**
     * Publishers selected on the list; the list is loaded with them.
     */
    public final Set<Long> selectedListIds = new LinkedHashSet<>();
    public final Set<Long> listParams = selectedListIds;

    /**
     * How the screen was opened (for example from the flip tool); set by the fragment.
     */
    public com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode view;

    public ShoppingListViewModel2(Application app) {
        super(app);
        this.listBuilder = ServiceLocator.syncConfigProvider.getValue();
        this.shoppingListBuilder = this.listBuilder;
        this.interactor2 = ServiceLocator.INSTANCE.getSessionManager();
        this.syncManager = this.interactor2;
        // The companies a list can be linked to (the company picker): the "other" company, then the retailers.
        execute(new CompaniesLoadAction(this));
        // The user's lists under their shown names (the lists items are copied or moved to), through ShoppingListsUpdateLambda.
        io.reactivex.Flowable lists = this.listBuilder.userDetailsInteractor.userId
                .switchMap(new app.shoppinglist3.ShoppingListMapper(this.listBuilder, true))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        addDisposable(() -> fk.a_2.g(lists, null, null, new ShoppingListsUpdateLambda(this), 3));
    }

    @Override
    public void onListLoaded(ShoppingList shoppingList) {
        ShoppingList previous = this.currentListData.getValue();
        this.currentListData.setValue(shoppingList);
        this.itemCount.setValue(Integer.valueOf(countOpenItems(shoppingList)));
        // The same list came in with a newer version from another device: unless the user chose
        // to take such updates, ask once whether to reload.
        if (previous != null && !this.autoUpdate && previous.getListId() == shoppingList.getListId()
                && previous.getRemoteVersion() != shoppingList.getRemoteVersion()) {
            this.showUpdatePrompt.setValue(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * The list on screen, or null before it is loaded: the one listState holds as soon as it
     * arrives (its observers run before onListLoaded), else the last one loaded.
     */
    public final ShoppingList getCurrentList() {
        app.common.Resource<ShoppingList> state = this.listState.getValue();
        return state instanceof app.common.Resource.Success ? ((app.common.Resource.Success<ShoppingList>) state).value
                : this.currentListData.getValue();
    }

    public final ShoppingList currentList() {
        return getCurrentList();
    }

    /**
     * Local id of the list on screen, 0 before it is loaded.
     */
    public final long getCurrentListId() {
        ShoppingList list = getCurrentList();
        return list == null ? 0L : list.getListId();
    }

    /**
     * Publisher of the summary selected in the catalog, or null when none is.
     */
    public final Long getActivePublisherId() {
        ShoppingListSummary summary = this.catalogState.getValue();
        return summary == null ? null : summary.publisherId;
    }

    /**
     * Adds publisherId to the selected publishers; with reload the open list is loaded again with
     * them. A null id selects nothing, nor does -1, the list screen's "no publisher" (a publisher selected that the
     * list's company lacks makes the list a copy of it for more shops).
     */
    public final void selectPublisher(Long publisherId, boolean reload) {
        if (publisherId == null || publisherId < 0 || !this.selectedListIds.add(publisherId)) {
            return;
        }
        ShoppingList list = getCurrentList();
        if (reload && list != null) {
            loadList(list.getListId(), this.selectedListIds);
        }
    }

    /**
     * Adds a catalog product to the list on screen. drawable and rect are the product's icon and
     * its place on screen, for the flight into the list; checked also saves its name to the search history.
     */
    public final void addProduct(ShoppingCatalogProduct product, Drawable drawable, RectF rect, boolean checked) {
        // Mask 4 | 8: no news message and no brochure tag.
        ShoppingListAddRequest request = ShoppingListSyncManager.createItemRequest(this.interactor2, getCurrentListId(), product,
                null, null, null, drawable, rect, checked, null, 12);
        this.addRequest.setValue(request);
        LoadItemCoroutine load = new LoadItemCoroutine(this, request);
        addDisposable(() -> (io.reactivex.disposables.Disposable) load.invoke());
    }

    /**
     * Adds a catalog product to the list, or removes it when it is on the list already.
     */
    public final void toggleProduct(ShoppingCatalogProduct product, Drawable drawable, RectF rect, boolean checked) {
        ShoppingItem item = product.getShoppingItem();
        if (item != null && item.getQuantity() > 0) {
            removeItem(item);
        } else {
            addProduct(product, drawable, rect, checked);
        }
    }

    /**
     * Sets the quantity of a catalog product on the list; a product not on the list yet is added
     * when quantity is above zero.
     */
    public final void updateProductQuantity(ShoppingCatalogProduct product, int quantity) {
        ShoppingItem item = product.getShoppingItem();
        if (item != null) {
            updateItemQuantity(item, quantity);
        } else if (quantity > 0) {
            addProduct(product, null, null, false);
        }
    }

    /**
     * Sets the quantity of an item of the list.
     */
    public final void updateItemQuantity(ShoppingItem item, int quantity) {
        io.reactivex.Completable update = this.interactor2.updateItemQuantity(item, quantity);
        addDisposable(() -> fk.a_2.f(update, null, null, 3));
    }

    /**
     * Removes an item from its list.
     */
    public final void removeItem(ShoppingItem item) {
        io.reactivex.Completable removal = this.interactor2.removeItem(item);
        addDisposable(() -> fk.a_2.f(removal, null, null, 3));
    }

    /**
     * Turns edit mode on or off; observers of editMode redraw the rows.
     */
    public final void setEditMode(ShoppingListEditMode mode) {
        this.editMode.setValue(mode);
    }

    /**
     * Expands or collapses every item of the list on screen; items already in that state are not
     * written again.
     */
    public final void updateDisplayState(ShoppingItemDisplayState state) {
        ShoppingList list = getCurrentList();
        List<ShoppingItem> items = new java.util.ArrayList<>();
        if (list != null) for (ShoppingItem item : list.items) if (item.getDisplayStateOrdinal() != state.ordinal()) items.add(item);
        if (items.isEmpty()) return;
        io.reactivex.Completable update = this.interactor2.updateItemsState(items, state);
        addDisposable(() -> fk.a_2.f(update, null, null, 3));
    }

    /**
     * Deletes the items of the list on screen that belong to the summary with summaryKey (its
     * typeKey): all of them, or only the completed or only the expired ones. Bit 2 of mask means
     * completedOnly was left out (false), bit 4 the same for expiredOnly.
     */
    public static void deleteSummaryItems(ShoppingListViewModel2 viewModel, long summaryKey, boolean completedOnly,
                                          boolean expiredOnly, int mask) {
        viewModel.deleteSummaryItems(summaryKey, (mask & 2) == 0 && completedOnly, (mask & 4) == 0 && expiredOnly);
    }

    public final void deleteSummaryItems(long summaryKey, boolean completedOnly, boolean expiredOnly) {
        ShoppingList list = getCurrentList();
        if (list == null || list.items == null) {
            return;
        }
        java.util.List<ShoppingItem> matching = new java.util.ArrayList<>();
        for (ShoppingItem item : list.items) {
            ShoppingListSummary summary = item.getShoppingListSummary();
            if (summary == null || summary.typeKey != summaryKey) {
                continue;
            }
            if ((completedOnly && !item.getCompleted()) || (expiredOnly && !item.getExpired())) {
                continue;
            }
            matching.add(item);
        }
        app.shoppinglist.actions.ShoppingItemRepository repository = this.interactor2.shoppingItemRepository;
        io.reactivex.Completable deletion = io.reactivex.Completable.fromAction(() -> repository.deleteItems(matching))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        addDisposable(() -> fk.a_2.f(deletion, null, null, 3));
    }

    /**
     * A list was created: its id, its name when known, and whether the screen should keep it as
     * the list to add to.
     */
    public static final class CreatedListEvent {
        public final long listId;
        public final String listName;
        public final boolean rememberList;
        /**
         * The company the list was made for, or null.
         */
        public final Company company;

        public CreatedListEvent(long listId, String listName, boolean rememberList) {
            this(listId, listName, rememberList, (Company) null);
        }

        public CreatedListEvent(long listId, String listName, boolean rememberList, Company company) {
            this.listId = listId;
            this.listName = listName;
            this.rememberList = rememberList;
            this.company = company;
        }

        /**
         * Bit 2 of mask means listName was left out (null).
         */
        public CreatedListEvent(long listId, String listName, boolean rememberList, int mask) {
            this(listId, (mask & 2) != 0 ? null : listName, rememberList);
        }
    }

    /**
     * Items of the list on screen that are still to buy.
     */
    public final MutableLiveData<Integer> itemCount = new MutableLiveData<>();

    /**
     * The summary (publisher tab) selected on the list; the same data as catalogState.
     */
    public final MutableLiveData<ShoppingListSummary> selectedList = selectedSummary;

    /**
     * The load state of the list on screen; the same data as listState.
     */
    public final MutableLiveData<app.common.Resource<ShoppingList>> listResource = listState;

    /**
     * Publisher whose page the screen jumps to once the list is loaded; -1 for none. The screen
     * resets it after the jump.
     */
    public long selectedId = -1L;

    /**
     * Whether lists changed elsewhere are taken without asking; set by changeUpdatePref.
     */
    public boolean autoUpdate;

    /**
     * The list on screen was deleted or left; the screen closes.
     */
    public final LiveEvent<kotlin.Unit> listClearedEvent = new LiveEvent<>();

    /**
     * The list on screen should be loaded again.
     */
    public final LiveEvent<kotlin.Unit> refreshEvent = new LiveEvent<>();

    /**
     * Errors of the screen's actions (for example a list that no longer exists).
     */
    public final LiveEvent<Throwable> errorEvent = new LiveEvent<>();

    /**
     * The list changed on another device while it was open.
     */
    public final LiveEvent<kotlin.Unit> showUpdatePrompt = new LiveEvent<>();

    /**
     * The brochure chooser is to be shown on the brochures of the selected publisher; true: the user
     * opened it.
     */
    public final LiveEvent<Boolean> brochureChooserEvent = new LiveEvent<>();

    /**
     * A product of the catalog was tapped: the product and whether it is on the list already.
     */
    public final LiveEvent<kotlin.Pair<ShoppingCatalogProduct, Boolean>> toggleProductRequests = new LiveEvent<>();

    /**
     * A search result (product or news message) is to be added to the list or taken off it.
     */
    public final LiveEvent<ToggleProductRequest> productRequests = new LiveEvent<>();

    private static int countOpenItems(ShoppingList list) {
        int count = 0;
        if (list.items != null) {
            for (ShoppingItem item : list.items) {
                if (!item.getCompleted()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Adds a product typed or spoken by name to the list on screen.
     */
    public final void addProductByName(String name) {
        ShoppingCatalogProduct product = new ShoppingCatalogProduct();
        product.setName(name.trim());
        product.setNormalizedName(name.trim().toLowerCase(java.util.Locale.ROOT));
        product.setUserCreated(true);
        addProduct(product, null, null, true);
    }

    /**
     * Asks the screen to add a catalog product or take it off the list, whichever applies now.
     */
    public final void requestProductToggle(ShoppingCatalogProduct product) {
        ShoppingItem item = product.getShoppingItem();
        this.toggleProductRequests.setValue(new kotlin.Pair<>(product, Boolean.valueOf(item != null && item.getQuantity() > 0)));
    }

    /**
     * A search result was tapped: a product (or the product of a news message) is added to the
     * list or taken off it by the screen, which animates its icon from rect. addToHistory keeps
     * it on the list even when tapped again; searchResult marks a result of a typed search.
     */
    public final void openProductDetails(ShoppingCatalogProduct product, com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage,
                                         String query, Drawable drawable, RectF rect, boolean addToHistory, boolean searchResult) {
        this.productRequests.setValue(new ToggleProductRequest(product, newsMessage, query, drawable,
                rect == null ? new RectF() : rect, addToHistory, searchResult));
    }

    /**
     * Bit 64 of mask means searchResult was left out (false).
     */
    public static void openProductDetails$default(ShoppingListViewModel2 viewModel, ShoppingCatalogProduct product,
                                                  com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage, String query,
                                                  Drawable drawable, RectF rect, boolean addToHistory, boolean searchResult, int mask) {
        viewModel.openProductDetails(product, newsMessage, query, drawable, rect, addToHistory, (mask & 64) == 0 && searchResult);
    }

    public final void requestToggle(ShoppingCatalogProduct product, com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage,
                                    String query, Drawable drawable, RectF rect, boolean addToHistory, boolean searchResult) {
        openProductDetails(product, newsMessage, query, drawable, rect, addToHistory, searchResult);
    }

    public static void requestToggle$default(ShoppingListViewModel2 viewModel, ShoppingCatalogProduct product,
                                             com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage, String query,
                                             Drawable drawable, RectF rect, boolean addToHistory, boolean searchResult, int mask) {
        openProductDetails$default(viewModel, product, newsMessage, query, drawable, rect, addToHistory, searchResult, mask);
    }

    /**
     * Adds the product of a news message to the list with listId; drawable and rect are its icon
     * and its place on screen, for the flight into the list.
     */
    public final void createList(long listId, com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage, Drawable drawable, RectF rect) {
        // Mask 2 | 8: no catalog product and no brochure tag.
        ShoppingListAddRequest request = ShoppingListSyncManager.createItemRequest(this.interactor2, listId, null,
                newsMessage, null, null, drawable, rect, true, null, 10);
        this.addRequest.setValue(request);
        LoadItemCoroutine load = new LoadItemCoroutine(this, request);
        addDisposable(() -> (io.reactivex.disposables.Disposable) load.invoke());
    }

    /**
     * Shows the list with listId (a list just created, for example) with the given publishers.
     * A list that is not among the user's lists any more is reported on errorEvent.
     */
    public final void selectListId(long listId, Set<Long> publisherIds) {
        List<ShoppingList> lists = this.shoppingLists.getValue();
        if (lists != null && !lists.isEmpty()) {
            boolean known = false;
            for (ShoppingList list : lists) {
                if (list.getListId() == listId) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                this.errorEvent.setValue(new ShoppingListNotFoundException(listId));
                return;
            }
        }
        loadList(listId, publisherIds);
    }

    /**
     * The publisher tab at position was selected: its summary becomes the selected one.
     */
    public final void selectListAt(int position) {
        ShoppingList list = getCurrentList();
        if (list == null || position < 0 || position >= list.filterableSummaries.size()) {
            return;
        }
        this.selectedSummary.setValue(list.filterableSummaries.get(position));
    }

    /**
     * The user tapped the tab at position, not selected yet: a publisher's tab opens the brochure
     * chooser, which shows its brochures once the tab is selected.
     */
    public final void openPublisherTab(int position) {
        ShoppingList list = getCurrentList();
        if (list != null && position < list.filterableSummaries.size()) {
            Long publisherId = list.filterableSummaries.get(position).publisherId;
            if (publisherId != null && publisherId > 0) {
                this.brochureChooserEvent.setValue(true);
            }
        }
    }

    /**
     * With value true, lists changed elsewhere are taken without asking, starting with the one
     * on screen, which is loaded again.
     */
    public final void changeUpdatePref(boolean value) {
        this.autoUpdate = value;
        if (value) {
            this.refreshEvent.setValue(kotlin.Unit.INSTANCE);
        }
    }

    /**
     * A search result to add to the list or take off it: a catalog product, or the product of a
     * news message; the icon flies from iconScreenRect.
     */
    public static final class ToggleProductRequest {
        public final ShoppingCatalogProduct product;
        public final com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage;
        public final String query;
        public final Drawable iconDrawable;
        public final RectF iconScreenRect;
        public final boolean addToHistory;
        public final boolean searchResult;

        public ToggleProductRequest(ShoppingCatalogProduct product, com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage,
                                    String query, Drawable iconDrawable, RectF iconScreenRect, boolean addToHistory, boolean searchResult) {
            this.product = product;
            this.newsMessage = newsMessage;
            this.query = query;
            this.iconDrawable = iconDrawable;
            this.iconScreenRect = iconScreenRect;
            this.addToHistory = addToHistory;
            this.searchResult = searchResult;
        }
    }

    /**
     * An item was selected (to scroll to): its summary becomes the selected one, so the page of
     * its publisher is shown.
     */
    public final void updateListItemSelection(ShoppingItem item) {
        if (item != null && item.getShoppingListSummary() != null) {
            this.selectedSummary.setValue(item.getShoppingListSummary());
        }
    }

    /**
     * Follows the company of a publisher, so that its offers reach the user.
     */
    public final void followCompany(long publisherId) {
        io.reactivex.Single<?> follow = this.orderRepository.setFollowed(publisherId, true);
        addDisposable(() -> fk.a_2.h(follow, null, null, 3));
    }

    /**
     * Sets the quantity of an item; 0 takes it off the list. Callers use both names.
     */
    public final void changeShoppingItem(ShoppingItem item, int quantity) {
        updateItemQuantity(item, quantity);
    }

    public final void changeQuantity(ShoppingItem item, int quantity) {
        updateItemQuantity(item, quantity);
    }

    /**
     * Copies (isCopy) or moves one item of the list on screen to target.
     */
    public final void copyItem(ShoppingItem item, ShoppingList target, boolean isCopy) {
        ShoppingList list = getCurrentList();
        if (list != null) {
            execute(new CopyItemCoroutine(this, list, target, item, isCopy));
        }
    }

    /**
     * Copies (isCopy) or moves the items of one summary of the list on screen to target.
     */
    public final void copyItems(ShoppingListSummary summary, ShoppingList target, boolean isCopy) {
        ShoppingList list = getCurrentList();
        if (list != null) {
            execute(new CopySummaryCoroutine(this, list, target, summary, isCopy));
        }
    }

    /**
     * Posts a comment written for an item of the list (itemId, the item's server id, as the comment
     * sheet passes it) at position, stored once the server gives it its id (PostCommentTask), and
     * keeps it among the comments its catalog product offers next time; the catalog keeps the
     * comments in the order they were written.
     */
    public final void addComment(String text, long itemId, int position) {
        ShoppingList list = getCurrentList();
        if (list == null || list.items == null) {
            return;
        }
        io.reactivex.Completable post = io.reactivex.Completable.fromAction(new app.shoppinglist.actions.PostCommentTask(this.interactor2, list, text, itemId, position))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        addDisposable(() -> fk.a_2.f(post, null, null, 3));
        for (ShoppingItem item : list.items) {
            if (item.getShoppingItemId() == itemId || item.getRemoteShoppingItemId() == itemId) {
                String name = item.getProductTypeNormalizedName() != null ? item.getProductTypeNormalizedName() : item.getTitle();
                app.shoppinglist.db.ShoppingCatalogStore store = this.interactor2.shoppingCatalogRepository.catalogDao;
                io.reactivex.Completable save = io.reactivex.Completable.fromAction(() -> store.addComment(name, text))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                addDisposable(() -> fk.a_2.f(save, null, null, 3));
                return;
            }
        }
    }

    /**
     * Marks an item done or open again; it keeps its place (position) in the list.
     */
    public final void setItemCompleted(ShoppingItem item, boolean completed) {
        app.shoppinglist.actions.ShoppingItemRepository repository = this.itemRepository;
        io.reactivex.Completable update = io.reactivex.Completable.fromAction(() -> repository.setItemChecked(item.getShoppingListId(),
                item.getShoppingItemId(), completed, item.getPosition(), item.isEditable()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        addDisposable(() -> fk.a_2.f(update, null, null, 3));
    }

    /**
     * Shows the list with listId; with keepPublishers the publishers selected now stay selected,
     * otherwise the list is shown with none.
     */
    public final void selectListId(long listId, boolean keepPublishers) {
        selectListId(listId, keepPublishers ? this.selectedListIds : new LinkedHashSet<Long>());
    }

    /**
     * The news message picked for a list: its product is added to the list with listId (the
     * same as createList).
     */
    public final void addNewsProduct(long listId, com.sydara.sydara.v2.brochure.newsmessage.NewsMessage newsMessage, Drawable drawable, RectF rect) {
        createList(listId, newsMessage, drawable, rect);
    }

    /**
     * The quantity picked for a catalog product; 0 takes it off the list (the same as
     * updateProductQuantity).
     */
    public final void stopProduct(ShoppingCatalogProduct product, int quantity) {
        updateProductQuantity(product, quantity);
    }
}
