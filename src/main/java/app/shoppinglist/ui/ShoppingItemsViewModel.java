package app.shoppinglist.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.di.ServiceLocator;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.jvm.functions.Function0;

/**
 * The item side of the shopping list screen's view model: the repositories that item and list
 * actions work on, the selected summary (publisher tab), and running an action whose
 * subscription lives as long as the view model.
 */
public abstract class ShoppingItemsViewModel extends app.shoppinglist2.ShoppingListViewModel {

    /**
     * Lists of the user; the same builder the base view model loads lists with.
     */
    public final ShoppingListBuilder listRepository;

    /**
     * Items of the lists: checked state, display state, order.
     */
    public final ShoppingItemRepository itemRepository;

    /**
     * The summary (publisher tab) selected on the list.
     */
    public final MutableLiveData<ShoppingListSummary> selectedSummary = new MutableLiveData<>();

    public ShoppingItemsViewModel(Application app) {
        super(app);
        this.listRepository = this.interactor;
        this.itemRepository = ServiceLocator.getSessionManager().shoppingItemRepository;
    }

    /**
     * The list on screen, or null while none is loaded.
     */
    public abstract ShoppingList getCurrentList();

    public final ShoppingList getShoppingList() {
        return getCurrentList();
    }

    /**
     * Runs the action now; the subscription it returns is disposed with the view model.
     */
    public final void runAction(Function0<? extends io.reactivex.disposables.Disposable> action) {
        addDisposable(action);
    }
}
