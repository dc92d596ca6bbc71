/*
 * Error callback for removing a shopping item in the view model's addBrochureTag: for any
 * throwable it posts false to loading, which ends the loading state that ShowLoadingAction
 * started.
 */
package app.product;

import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingFailureHandler extends Lambda implements Function1 {
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((Throwable) obj, "it");
        viewModel.loading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public LoadingFailureHandler(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(1);
        viewModel = shoppingListItemViewModel;
    }
}
