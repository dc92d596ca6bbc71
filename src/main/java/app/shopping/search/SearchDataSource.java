package app.shopping.search;

import android.util.LruCache;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.List;

import app.api.UserApi;
import app.brochure.db.SharedFunction;
import app.chat.ChatFunctions;
import app.shoppinglist.db.CatalogRepository;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListSyncManager;

/**
 * This class keeps the state of the shopping search: the current shopping
 * list, the current catalog products and cached messages per search query.
 */
public final class SearchDataSource {

    /**
     * Repository that stores the current shopping list.
     */
    public final ShoppingListSyncManager shoppingListRepository;

    /**
     * Repository with catalog products.
     */
    public final CatalogRepository catalogRepository;

    /**
     * API for requesting search results.
     */
    public final UserApi backendApi;

    /**
     * Short-term cache of news messages per search query.
     */
    public final LruCache<String, List<NewsMessage>> searchCache;

    /**
     * Subject holding the current shopping list.
     */
    public final io.reactivex.subjects.BehaviorSubject<ShoppingList> shoppingListSubject;

    /**
     * Subject holding the current catalog products.
     */
    public final io.reactivex.subjects.BehaviorSubject<List<ShoppingCatalogProduct>> catalogProductsSubject;

    /**
     * Disposables held by this data source.
     */
    public io.reactivex.disposables.CompositeDisposable disposable;

    public SearchDataSource(final ShoppingListSyncManager shoppingListRepository, final CatalogRepository catalogRepository, final UserApi backendApi) {
        tf.b_2.h(shoppingListRepository, "shoppingListRepository");
        tf.b_2.h(catalogRepository, "catalogRepository");
        tf.b_2.h(backendApi, "backendApi");
        this.shoppingListRepository = shoppingListRepository;
        this.catalogRepository = catalogRepository;
        this.backendApi = backendApi;
        // The capacity of 3 counts entries, so only the three most recently used queries stay
        // cached. Older ones are evicted and fetched from the backend again.
        this.searchCache = new LruCache<>(3);
        // Both subjects start empty. They only receive values through ShoppingListConsumer and
        // CatalogProductsConsumer.
        this.shoppingListSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.catalogProductsSubject = io.reactivex.subjects.BehaviorSubject.create();
        this.disposable = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Create the filtered stream of the catalog products, keeping only the latest value.
     */
    public final io.reactivex.Flowable<List<ShoppingCatalogProduct>> observeCatalogProducts() {
        // chatListFilter decides which product lists reach subscribers. Changing it changes what
        // every caller of this stream sees.
        final io.reactivex.Flowable<List<ShoppingCatalogProduct>> observable = this.catalogProductsSubject.filter(ChatFunctions.chatListFilter).toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        tf.b_2.g(observable, "currentCatalogProducts.f\u2026kpressureStrategy.LATEST)");
        return observable;
    }

    /**
     * Create the filtered stream of the shopping list, keeping only the latest value.
     */
    public final io.reactivex.Flowable<ShoppingList> observeShoppingList() {
        // The filter used here is SharedFunction.BYTE_ARRAY_WRITER. Every shopping list passed to
        // shoppingListSubject goes through it before reaching subscribers.
        final io.reactivex.Flowable<ShoppingList> i = this.shoppingListSubject.filter(SharedFunction.BYTE_ARRAY_WRITER).toFlowable(io.reactivex.BackpressureStrategy.LATEST);
        tf.b_2.g(i, "currentShoppingList.filt\u2026kpressureStrategy.LATEST)");
        return i;
    }
}
