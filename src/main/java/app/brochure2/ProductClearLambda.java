/*
 * Resets the list state of the fragment's product view model when invoked with no arguments, then
 * returns Unit.
 */
package app.brochure2;

import app.product.ShoppingListItemViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductClearLambda extends Lambda implements Function0 {
    public final FlipToolFragment fragment;

    public ProductClearLambda(FlipToolFragment brochureFragment) {
        super(0);
        this.fragment = brochureFragment;
    }

    @Override
    public Object invoke() {
        ShoppingListItemViewModel shoppingListItemViewModel = this.fragment.productViewModel;
        // If productViewModel has not been assigned, this throws
        // UninitializedPropertyAccessException instead of skipping the reset.
        if (shoppingListItemViewModel != null) {
            shoppingListItemViewModel.resetListState();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productViewModel");
        throw null;
    }
}
