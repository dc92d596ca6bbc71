/*
 * Posts true to the view model's loading LiveData. addBrochureTag passes it with
 * LoadingFailureHandler, which posts false on error, when removing an item.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowLoadingAction extends Lambda implements Function0 {
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke() {
        viewModel.loading.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public ShowLoadingAction(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(0);
        viewModel = shoppingListItemViewModel;
    }
}
