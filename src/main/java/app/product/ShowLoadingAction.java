package app.product;

import kk.Unit;
import uk.Function0;
import app.util.Lambda;

/**
 * Sets loading to true. LoadingFailureHandler is its counterpart and resets it on failure.
 */
public final class ShowLoadingAction extends Lambda implements Function0 {
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke() {
        viewModel.loading.j(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ShowLoadingAction(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(0);
        viewModel = shoppingListItemViewModel;
    }
}
