package app.shoppinglist.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.shoppinglist2.BaseViewModel;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import java.util.List;

/**
 * Holds list screen state. Count starts at 0 and loading at false. listItems has no value until
 * first set, so its observers are not called before then.
 */
public final class ShoppingListViewModel3 extends BaseViewModel {
    public Long overviewId;
    public String overviewName;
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
}
