package com.sydara.sydara.v2.ui.shoppinglist.catalog;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import callbacks.QuerySearchFunction;

import app.shoppinglist.OverviewMapper;

import kotlin.collections.CollectionsKt;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode;

import app.di.ServiceLocator;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import app.shoppinglist.db.ShoppingCatalogInteractor;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;



import io.reactivex.android.schedulers.AndroidSchedulers;

import app.shopping.search.SearchResult2;
import app.shopping.search.ShoppingSearchUseCase;

import kotlin.Lazy;
import kotlin.Unit;

import io.reactivex.subjects.BehaviorSubject;

import app.shoppinglist2.BaseViewModel;

/**
 * Holds the search state, the catalog sections and the current search result for the catalog
 * screen.
 */
public final class ShoppingCatalogSearchViewModel extends BaseViewModel {
    public final MutableLiveData<SearchState> searchState;
    public SearchState previousState;
    public final io.reactivex.processors.BehaviorProcessor<String> queryRelay;
    public ShoppingListEntryMode searchSource;
    public Set<String> searchHistory;
    public final ShoppingSearchUseCase settings;

    public final ShoppingCatalogInteractor searchRepository;
    public final MutableLiveData<List<ShoppingCatalogSection>> products;
    public CompanyMode mode;
    public Disposable searchDisposable;
    public Disposable voiceSearchDisposable;
    public boolean voiceSearchEnabled;
    public long lastQueryId;
    public final MutableLiveData<SearchResult2> loadState;
    public final BehaviorSubject<Long> publisherIdSubject;

    public static enum SearchState {
        IDLE,
        // The list itself is shown in place of the catalog (the count button was tapped).
        SHOPPING_LIST,
        // Voice search is open and waits for the next utterance.
        VOICE_SEARCH_IDLE,
        SEARCH_ACTIVE,
        VOICE_SEARCH_ACTIVE,
        PRODUCT_SEARCH,
        CATEGORIES;

        /**
         * IDLE and CATEGORIES are the inactive states; leaving the active ones cancels the running
         * search.
         */
        public final boolean isActive() {
            return this == SEARCH_ACTIVE || this == VOICE_SEARCH_ACTIVE || this == PRODUCT_SEARCH;
        }
    }

    public ShoppingCatalogSearchViewModel(Application app) {
        super(app);
        searchRepository = ServiceLocator.INSTANCE.getWishlist();
        settings = (ShoppingSearchUseCase) ServiceLocator.shoppingSearchProvider.getValue();
        products = new MutableLiveData();
        searchState = new MutableLiveData(SearchState.IDLE);
        loadState = new MutableLiveData();
        queryRelay = io.reactivex.processors.BehaviorProcessor.create();
        // Starts at 0, so a subscriber receives a publisher id at once and the query pipeline runs
        // without waiting for one.
        publisherIdSubject = BehaviorSubject.createDefault(Long.valueOf(0L));
        searchHistory = new LinkedHashSet();
        mode = CompanyMode.UNDEFINED;
        lastQueryId = -1L;
        // The condition holds only while the state is active and voiceSearchEnabled is true.
        bindSearch(queryRelay, loadState, SearchResult2.EmptyResult.INSTANCE, () -> {
            SearchState value = searchState.getValue();
            return value != null && value.isActive() && voiceSearchEnabled;
        }, query -> publisherIdSubject.distinctUntilChanged().switchMap(new QuerySearchFunction(this, (String) query)).toFlowable(io.reactivex.BackpressureStrategy.LATEST));
    }

    /**
     * Bit 0 of mask means voiceSearch was omitted and defaults to false. Mask 1 always gives
     * SEARCH_ACTIVE.
     */
    public static void setSearchActive$default(ShoppingCatalogSearchViewModel shoppingCatalogSearchViewModel, boolean voiceSearch, int mask) {
        if ((mask & 1) != 0) {
            voiceSearch = false;
        }
        shoppingCatalogSearchViewModel.setSearchState(voiceSearch ? SearchState.VOICE_SEARCH_ACTIVE : SearchState.SEARCH_ACTIVE);
    }

    @Override
    public void onCleared() {
        // The two search subscriptions are held outside disposables, so each is disposed
        // separately.
        disposables.dispose();
        if (searchDisposable != null) {
            Disposable search1 = searchDisposable;
            search1.dispose();
        }
        if (voiceSearchDisposable != null) {
            Disposable voiceSearch1 = voiceSearchDisposable;
            voiceSearch1.dispose();
        }
    }

    public final void setSearchState(ShoppingCatalogSearchViewModel.SearchState state) {
        SearchState newState;
        Disposable disposable;
        newState = state;
        // An inactive state cancels the text search and resets the result to EmptyResult.
        if (newState.isActive() == false) {
            if (searchDisposable != null) {
                disposable = searchDisposable;
                disposable.dispose();
            }

            // Skips a second EmptyResult so observers are not notified again.
            boolean emptyResultActive = loadState.getValue() instanceof SearchResult2.EmptyResult;
            if (emptyResultActive == false) {
                loadState.setValue(SearchResult2.EmptyResult.INSTANCE);
            }
        }

        SearchState searchStateValue = searchState.getValue();
        // MutableLiveData notifies observers on every setValue, so an unchanged state is not set.
        if (searchStateValue != newState) {
            searchState.setValue(newState);
        }
    }

    public final void resetSearch() {
        // The state to return to is dropped along with the search.
        previousState = null;
        setSearchState(SearchState.IDLE);
    }

    public final boolean isInHistory(String query) {
        return CollectionsKt.contains(searchHistory, query);
    }

    public final void search(String query, String source, long publisherId) {
        // Disables the condition passed to bindSearch, so only this text search delivers results.
        voiceSearchEnabled = false;
        // Published before subscribing. The BehaviorSubject replays it, so the new pipeline starts
        // with this id, and distinctUntilChanged ignores repeats of the same id.
        publisherIdSubject.onNext(Long.valueOf(publisherId));
        Disposable disposable;
        // Only the latest query may deliver results.
        if (searchDisposable != null) {
            disposable = searchDisposable;
            disposable.dispose();
        }
        Observable results = publisherIdSubject.distinctUntilChanged().switchMap(new OverviewMapper(this, query, source,
                searchSource == ShoppingListEntryMode.FROM_FLIP_TOOL));

        // LiveData.setValue must run on the main thread.
        results = results.observeOn(AndroidSchedulers.mainThread());
        searchDisposable = fk.a_2.i(results, null, null, (Function1<SearchResult2, Unit>) result -> {
            SearchState value = searchState.getValue();
            // Results that arrive while IDLE are replaced with EmptyResult. From an inactive state
            // such as CATEGORIES, that state is kept in previousState and a non-voice search
            // becomes active.
            if (value != null && value != SearchState.IDLE) {
                loadState.setValue(result);
                if (!value.isActive()) {
                    previousState = value;
                    setSearchActive$default(ShoppingCatalogSearchViewModel.this, false, 1);
                }
            } else {
                loadState.setValue(SearchResult2.EmptyResult.INSTANCE);
            }
            return Unit.INSTANCE;
        }, 3);
    }

    /**
     * The list whose catalog is searched; set by init.
     */
    public long shoppingListId;

    /**
     * Opens voice search again: results of spoken queries are delivered while it is active.
     */
    public final void resumeSpeechRecognition() {
        voiceSearchEnabled = true;
        setSearchActive$default(this, true, 0);
    }

    /**
     * Searches typed text for the publisher that was searched last: with no product name to match
     * (null, as QueryChangeLambda passes typed text), the text is offered as a product of its own
     * and its news are searched.
     */
    public final void search(String query) {
        Long publisherId = publisherIdSubject.getValue();
        search(null, query, publisherId == null ? 0L : publisherId.longValue());
    }

    /**
     * Points the search at the list and the publisher of the selected summary (0 for none).
     */
    public final void init(long shoppingListId, long publisherId) {
        this.shoppingListId = shoppingListId;
        publisherIdSubject.onNext(Long.valueOf(publisherId));
        // The catalog's sections for the list (last used, most popular, own products, the categories) reach products.
        if (catalogDisposable != null) {
            disposables.remove(catalogDisposable);
        }
        catalogDisposable = fk.a_2.g(searchRepository.loadCatalog(shoppingListId, publisherId).observeOn(AndroidSchedulers.mainThread()),
                null, null, new app.catalog.adapter.CategoriesUpdater(this), 3);
        disposables.add(catalogDisposable);
        // What a typed query is matched against (ShoppingSearchUseCase): the list and the catalog's products.
        if (searchSources != null) {
            disposables.remove(searchSources);
        }
        app.shopping.search.SearchDataSource source = settings.searchRepository;
        searchSources = new io.reactivex.disposables.CompositeDisposable(
                fk.a_2.g(source.shoppingListRepository.observeShoppingList(shoppingListId).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                        null, null, new app.shopping.search.ShoppingListConsumer(source), 3),
                fk.a_2.g(source.catalogRepository.catalogDao.observeAll().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                        null, null, new app.shopping.search.CatalogProductsConsumer(source), 3));
        disposables.add(searchSources);
    }

    /**
     * The subscriptions that feed the search's list and catalog products, for the list given last to init.
     */
    public io.reactivex.disposables.CompositeDisposable searchSources;

    /**
     * The catalog sections' subscription of the list and publisher given last to init.
     */
    public Disposable catalogDisposable;

    /**
     * Takes a product that is on the list off it again and out of this search's history.
     */
    public final void removeSelectedProductFromShoppingList(com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct product) {
        searchHistory.remove(product.getNormalizedName());
        com.sydara.sydara.v2.shoppinglist.item.ShoppingItem item = product.getShoppingItem();
        if (item != null) {
            io.reactivex.Completable removal = searchRepository.shoppingListInteractor.itemInteractor.removeItem(item);
            disposables.add(fk.a_2.f(removal, null, null, 3));
        }
    }

    /**
     * Set while a typed query is being searched (the text watcher sets it before it pushes the
     * query).
     */
    public boolean searching;
}
