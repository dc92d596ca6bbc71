/*
 * Zero-argument function that closes the product screen without a transition when its view model
 * holds no loaded product. ProductInfoObserver's default type schedules it one second after its
 * event.
 */
package app.activity;

import app.brochure.render.ProductInfo;
import app.common.Resource;
import app.product.ShoppingListItemViewModel;

import com.sydara.sydara.ProductInfoActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductInfoFinisher extends Lambda implements Function0 {
    public final ProductInfoActivity activity;

    public ProductInfoFinisher(ProductInfoActivity productInfoActivity) {
        super(0);
        this.activity = productInfoActivity;
    }

    @Override
    public Object invoke() {
        ShoppingListItemViewModel viewModel = this.activity.viewModel;
        ProductInfo product = null;
        // viewModel is a late-initialized property, so reading it before it has been set throws.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Pair pair = (Pair) viewModel.productResource.getValue();
        Resource resource;
        if (pair == null) {
            resource = null;
        } else {
            resource = (Resource) pair.getFirst();
        }
        // Leave the screen when no product was loaded
        if ((resource instanceof Resource.Success ? (ProductInfo) ((Resource.Success) resource).data : product) == null) {
            this.activity.finish();
            // Passing 0 for both animations closes the screen with no transition.
            this.activity.overridePendingTransition(0, 0);
        }
        return Unit.INSTANCE;
    }
}
