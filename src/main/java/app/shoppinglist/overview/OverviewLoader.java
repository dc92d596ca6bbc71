package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Each load of the overviews of a page's type reaches the view model's overviews (posted, as the
 * load runs off the main thread).
 */
public final class OverviewLoader extends Lambda<Unit> implements Function1<List<ShoppingListOverview>, Unit> {
    public final ShoppingListOverviewViewModel viewModel;

    public OverviewLoader(ShoppingListOverviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(List<ShoppingListOverview> overviews) {
        this.viewModel.overviews.postValue(overviews);
        return Unit.INSTANCE;
    }
}
