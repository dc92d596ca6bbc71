/*
 * Base view model that loads one shopping list at a time and keeps it in sync. loadList drops the
 * previous list's subscriptions by replacing disposables2 and posts an empty state. It then starts
 * two streams. One publishes the list into listState and calls onListLoaded; the other combines
 * list and details changes and feeds distinct results to ListSyncConsumer. onCleared disposes both
 * the base disposables and disposables2.
 */
package app.shoppinglist2;

import android.app.Application;

import app.common.Resource;
import app.di.ServiceLocator;
import app.filters.ShoppingListFilter;
import app.shoppinglist3.ListSyncConsumer;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListCopier;
import app.transforms.ShoppingListMapper;
import kotlin.Unit;

import java.util.Set;

/**
 * Convenient base view-model for shopping list
 */
public abstract class ShoppingListViewModel extends CompanyViewModel {

    /**
     * Interactor: load and manage shopping list
     */
    public final ShoppingListBuilder interactor;

    /**
     * State of list: empty, loading, error or success
     */
    public final androidx.lifecycle.MutableLiveData<Resource<ShoppingList>> listState;

    /**
     * Set of disposables to clear when a new shopping list is requested.
     */
    public io.reactivex.disposables.CompositeDisposable disposables2;

    public ShoppingListViewModel(Application app) {
        super(app);
        // The interactor is fixed for the life of the view model and used by every loadList call.
        interactor = ServiceLocator.syncConfigProvider.getValue();
        listState = new androidx.lifecycle.MutableLiveData<>();
        disposables2 = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onCleared() {
        disposables.dispose();
        disposables2.dispose();
    }

    /**
     * Loads the shopping list state and keeps the list synced.
     */
    public final void loadList(long listId, Set<Long> publisherIds) {
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one must
        // replace it.
        disposables2.dispose();
        disposables2 = new io.reactivex.disposables.CompositeDisposable();

        // postValue works from any thread; the value is applied later on the main thread.
        listState.postValue(new Resource.Empty<>());

        io.reactivex.Flowable<ShoppingList> obs = interactor
                .observeShoppingListByIds(listId, publisherIds)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        io.reactivex.disposables.Disposable subscription = fk.a_2.g(obs,
                throwable -> {
                    // An error ends the stream, so the Stamped state stays until loadList is
                    // called again.
                    listState.setValue(new Resource.Stamped<>());
                    return Unit.INSTANCE;
                },
                null, loaded -> {
                    ShoppingList list = (ShoppingList) loaded;
                    listState.setValue(new Resource.Success<>(list));
                    onListLoaded(list);
                    return Unit.INSTANCE;
                }, 2);

        disposables2.add(subscription);

        ShoppingListBuilder interactor = this.interactor;
        io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(interactor.listSource.observeList(listId), interactor.detailsSource.observeAll(),
                new ShoppingListCopier(interactor, publisherIds))
                .filter(ShoppingListFilter.INSTANCE)
                .map(ShoppingListMapper.INSTANCE);
        io.reactivex.functions.Function keySelector = io.reactivex.internal.functions.Functions.identity();
        java.util.concurrent.Callable comparer = io.reactivex.internal.functions.Functions.createHashSet();
        // The hash set keeps every list seen for as long as this subscription lives, so an equal
        // list reaches ListSyncConsumer only once.
        io.reactivex.Flowable synced = new io.reactivex.internal.operators.flowable.FlowableDistinct<>(combined, keySelector, comparer).doOnNext(new ListSyncConsumer(interactor, 0));
        // Only the side effect matters: elements are dropped, and an error completes silently,
        // ending the sync without touching listState.
        io.reactivex.disposables.Disposable sync = new io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable<>(synced).onErrorComplete().subscribe();
        disposables2.add(sync);
    }

    /**
     * Override to manage loaded shopping list
     */
    public abstract void onListLoaded(ShoppingList shoppingList);
}
