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

import java.util.Collections;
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
    public final MutableLiveData<ShoppingList> currentList = currentListData;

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
        this.listBuilder = (ShoppingListBuilder) ((kotlin.Lazy) ServiceLocator.syncConfigProvider).getValue();
        this.shoppingListBuilder = this.listBuilder;
        this.interactor2 = ServiceLocator.INSTANCE.getSessionManager();
        this.syncManager = this.interactor2;
    }

    @Override
    public void onListLoaded(ShoppingList shoppingList) {
        this.currentListData.setValue(shoppingList);
    }

    /**
     * The list on screen, or null before it is loaded.
     */
    public final ShoppingList getCurrentList() {
        return this.currentListData.getValue();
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
     * them. A null id selects nothing.
     */
    public final void selectPublisher(Long publisherId, boolean reload) {
        if (publisherId == null || !this.selectedListIds.add(publisherId)) {
            return;
        }
        ShoppingList list = getCurrentList();
        if (reload && list != null) {
            loadList(list.getListId(), this.selectedListIds);
        }
    }

    /**
     * Adds a catalog product to the list on screen. drawable and rect are the product's icon and
     * its place on screen, for the flight into the list; checked adds it as already bought.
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
     * Expands or collapses every item of the list on screen.
     */
    public final void updateDisplayState(ShoppingItemDisplayState state) {
        ShoppingList list = getCurrentList();
        List<ShoppingItem> items = list == null ? Collections.emptyList() : list.items;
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

        public CreatedListEvent(long listId, String listName, boolean rememberList) {
            this.listId = listId;
            this.listName = listName;
            this.rememberList = rememberList;
        }

        /**
         * Bit 2 of mask means listName was left out (null).
         */
        public CreatedListEvent(long listId, String listName, boolean rememberList, int mask) {
            this(listId, (mask & 2) != 0 ? null : listName, rememberList);
        }
    }
}
