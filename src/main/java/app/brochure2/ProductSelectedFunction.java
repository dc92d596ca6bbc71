/*
 * Reacts when the chosen product tag changes: a tag goes to the fragment listener's
 * onProductSelected, while null resets the list state of the fragment's product view model.
 */
package app.brochure2;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

import app.product.ShoppingListItemViewModel;

public final class ProductSelectedFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FlipToolFragment fragment;

    @Override
    public Object invoke(Object p1) {
        BrochureTag tag = (BrochureTag) p1;
        if (tag != null) {
            this.fragment.getFlipToolListener().onProductSelected(tag);
        } else {
            ShoppingListItemViewModel productViewModel = this.fragment.productViewModel;
            if (productViewModel != null) {
                productViewModel.resetListState();
            } else {
                // Reached when productViewModel is null; after this call, throw null raises a
                // NullPointerException.
                tf.b_2.p("productViewModel");
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ProductSelectedFunction(FlipToolFragment flipToolFragment) {
        super(1);
        this.fragment = flipToolFragment;
    }
}
