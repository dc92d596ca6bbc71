/*
 * No-argument callback that opens the bound view holder's shopping list each time it is invoked
 * and returns Unit.
 */
package app.shoppinglist.overview;

public final class ReloadLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ReloadLambda(ShoppingListOverviewAdapter.OverviewViewHolder viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final ShoppingListOverviewAdapter.OverviewViewHolder viewModel;

    @Override
    public Object invoke() {
        viewModel.openShoppingList();
        return kotlin.Unit.INSTANCE;
    }
}
