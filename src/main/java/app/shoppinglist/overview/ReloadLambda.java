package app.shoppinglist.overview;

/**
 * Opens the bound shopping list through the view holder.
 */
public final class ReloadLambda extends vk.i_2 implements uk.a_2 {
    public ReloadLambda(ShoppingListOverviewAdapter.OverviewViewHolder viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final ShoppingListOverviewAdapter.OverviewViewHolder viewModel;

    @Override
    public Object a() {
        viewModel.openShoppingList();
        return kk.l_2.a;
    }
}
