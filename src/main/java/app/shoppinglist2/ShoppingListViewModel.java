package app.shoppinglist2;

import android.app.Application;

import app.common.Resource;
import app.di.ServiceLocator;
import app.filters.ShoppingListFilter;
import app.shoppinglist3.ListSyncConsumer;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListInteractor;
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
    public final ShoppingListInteractor interactor;

    /**
     * State of list: empty, loading, error or success
     */
    public final androidx.lifecycle.w_2<Resource<ShoppingList>> listState;

    /**
     * Set of disposables to clear when a new shopping list is requested.
     */
    public lj.b_2 disposables2;

    public ShoppingListViewModel(Application app) {
        super(app);
        interactor = (ShoppingListInteractor) ServiceLocator.shoppingListInteractor.getValue();
        listState = new androidx.lifecycle.w_2<>();
        disposables2 = new lj.b_2(0);
    }

    @Override
    public void onCleared() {
        // Both sets are disposed: the base set and the per-list set.
        disposables.f();
        disposables2.f();
    }

    /**
     * Loads the shopping list state and keeps the list synced.
     */
    public final void loadList(long listId, Set<Long> publisherIds) {
        // Subscriptions from a previous loadList are disposed first, so only one list is observed
        // at a time.
        disposables2.f();
        disposables2 = new lj.b_2(0);

        // The state is reset before subscribing, so observers never keep showing the previous
        // list.
        listState.j(new Resource.Empty<>());

        jj.g_2<ShoppingList> obs = interactor
                .observeShoppingListByIds(listId, publisherIds)
                .s(kj.a_2.a());
        lj.c_2 subscription = fk.a_2.g(obs,
                throwable -> {
                    // Any error replaces the state; onListLoaded is not called for it.
                    listState.m(new Resource.Stamped<>(0L, 1));
                    return Unit.INSTANCE;
                },
                null, loaded -> {
                    ShoppingList list = (ShoppingList) loaded;
                    // The state is updated before onListLoaded runs, so subclasses see the new
                    // value.
                    listState.m(new Resource.Success<>(list));
                    onListLoaded(list);
                    return Unit.INSTANCE;
                }, 2);

        // Kept in disposables2, so the next loadList or onCleared ends it.
        disposables2.b(subscription);

        ShoppingListInteractor interactor = this.interactor;
        // This chain combines the list and all details for the same listId and publisherIds, then
        // feeds ListSyncConsumer.
        jj.g_2 combined = jj.g_2.h(interactor.listSource.observeList(listId), interactor.detailsSource.observeAll(),
                new ShoppingListBuilder(interactor, publisherIds, 0))
                .o(ShoppingListFilter.INSTANCE)
                .r(ShoppingListMapper.INSTANCE);
        nj.g_2 keySelector = pj.a_2.a;
        pj.a_2.i_2 comparer = pj.a_2.i_2.INSTANCE;
        jj.g_2 synced = new tj.h_2<>(combined, keySelector, comparer).m(new ListSyncConsumer(interactor, 0));
        lj.c_2 sync = new tj.w_2<>(synced).e().f();
        // Disposed together with the list subscription.
        disposables2.b(sync);
    }

    /**
     * Override to manage loaded shopping list
     */
    public abstract void onListLoaded(ShoppingList shoppingList);
}
