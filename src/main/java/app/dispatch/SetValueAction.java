package app.dispatch;

import com.sydara.sydara.v2.company.Company;

import app.company3.CompanyViewModel;
import app.search4.SearchSuggestionViewModel;
import app.shoppinglist3.ShoppingListSyncManager;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Writes a new order into one store; the friends' DeferredTask runs it inside a database
 * transaction (AppDatabase.postValue), so a half-written order is never seen. The constructor
 * fixes kind, and run() casts value and target to that constructor's types.
 */
public final class SetValueAction implements Runnable {
    public final int kind;
    public final Object value;
    public final Object target;

    /** Companies with their 1-based positions; each order is stored under the company's publisherId. */
    public SetValueAction(List<Pair<Company, Integer>> order, CompanyViewModel repository) {
        this.kind = 0;
        this.value = order;
        this.target = repository;
    }

    /** Search suggestion orders by title. */
    public SetValueAction(Map<String, Integer> orderByTitle, SearchSuggestionViewModel repository) {
        this.kind = 1;
        this.value = orderByTitle;
        this.target = repository;
    }

    /** Shopping list orders by local list id. */
    public SetValueAction(Map<Long, Integer> orderById, ShoppingListSyncManager manager) {
        this.kind = 2;
        this.value = orderById;
        this.target = manager;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final CompanyViewModel repository = (CompanyViewModel) target;
                for (Pair<Company, Integer> pair : (List<Pair<Company, Integer>>) value) {
                    repository.updateOrder(pair.getFirst().getPublisherId(), pair.getSecond());
                }
                return;
            }
            case 1: {
                final SearchSuggestionViewModel repository = (SearchSuggestionViewModel) target;
                for (Map.Entry<String, Integer> entry : ((Map<String, Integer>) value).entrySet()) {
                    repository.dao.updateOrder(entry.getKey(), entry.getValue());
                }
                return;
            }
            default: {
                final ShoppingListSyncManager manager = (ShoppingListSyncManager) target;
                for (Map.Entry<Long, Integer> entry : ((Map<Long, Integer>) value).entrySet()) {
                    manager.shoppingListDao.updateOrder(entry.getKey(), entry.getValue());
                }
                return;
            }
        }
    }
}
