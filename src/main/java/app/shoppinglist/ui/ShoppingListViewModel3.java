/*
 * Holds the state of a page that shows one shopping list summary: the summary kind, name and id
 * set by setSummaryArguments, plus LiveData for rows, a total and a loading flag. The constructor
 * starts total at 0 and loading at false. items starts with no value, so its observers receive
 * nothing until it is set.
 */
package app.shoppinglist.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.shoppinglist2.BaseViewModel;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import java.util.List;

public final class ShoppingListViewModel3 extends BaseViewModel {
    /**
     * A boxed Long that stays null until setSummaryArguments stores publisherId here.
     */
    public Long overviewId;
    public String overviewName;
    /**
     * Stays null until setSummaryArguments runs.
     */
    public ShoppingListSummary.ItemKind summaryMode;

    public final MutableLiveData<List<Object>> items;

    public final MutableLiveData<Long> total;

    public final MutableLiveData<Boolean> loading;

    public ShoppingListViewModel3(Application application) {
        super(application);
        this.items = new MutableLiveData<>();
        this.total = new MutableLiveData<>(0L);
        this.loading = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * The summary this page shows: its kind, name and publisher (0 for none).
     */
    public final void setSummaryArguments(ShoppingListSummary.ItemKind kind, String name, long publisherId) {
        this.summaryMode = kind;
        this.overviewName = name;
        this.overviewId = Long.valueOf(publisherId);
    }

    /**
     * The branch that the page's summary mode takes when its rows are picked (see ShoppingObserver):
     * 1 OVERALL, 2 PUBLISHER, 3 OTHER, 4 NO_PRICE; 0 for the other kinds.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is indexed by ordinal and built when the class loads, so it follows the
            // current order of the enum constants.
            int[] mapping = new int[ShoppingListSummary.ItemKind.values().length];
            mapping[ShoppingListSummary.ItemKind.OVERALL.ordinal()] = 1;
            mapping[ShoppingListSummary.ItemKind.PUBLISHER.ordinal()] = 2;
            mapping[ShoppingListSummary.ItemKind.OTHER.ordinal()] = 3;
            mapping[ShoppingListSummary.ItemKind.NO_PRICE.ordinal()] = 4;
            $EnumSwitchMapping$0 = mapping;
        }

        private WhenMappings() {
        }
    }
}
