/*
 * LiveData observer for the product screen whose type picks how the observed value is handled.
 * Type 0 watches the product resource pair, type 1 the result of a shopping-list add request, and
 * type 2 a Boolean. Any other type ignores the value and schedules a delayed check. Types 0 and 2
 * close the screen with an animation, and the default type closes it without one through
 * ProductInfoFinisher if there is still no product. Type 1 shows a failure toast or resets the
 * photo before resetting the item in the view model.
 */
package app.activity;

import androidx.lifecycle.Observer;

import app.common.ContextUtilsKt;
import app.common.Resource;
import app.product.ShoppingListItemViewModel;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoObserver implements Observer {
    public final int type;
    public final ProductInfoActivity activity;

    public ProductInfoObserver(ProductInfoActivity productInfoActivity, int i2) {
        this.type = i2;
        this.activity = productInfoActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = null;
        switch (this.type) {
            case 0:
                {
                    ProductInfoActivity productInfoActivity = this.activity;
                    Pair pair = (Pair) obj;
                    ProductInfoActivity.Companion companion = ProductInfoActivity.Companion;
                    Intrinsics.checkNotNullParameter(productInfoActivity, "this$0");
                    if (pair != null) {
                        resource = (Resource) pair.getFirst();
                    }
                    // A missing pair or resource is treated the same as a Stamped resource, and
                    // both close the screen; any other resource leaves it open.
                    if (resource == null ? true : resource instanceof Resource.Stamped) {
                        productInfoActivity.finishWithAnimation();
                    }
                    return;
                }
            case 1:
                {
                    ProductInfoActivity productInfoActivity = this.activity;
                    ShoppingListAddRequest request = (ShoppingListAddRequest) obj;
                    ProductInfoActivity.Companion companion = ProductInfoActivity.Companion;
                    Intrinsics.checkNotNullParameter(productInfoActivity, "this$0");
                    // This throws if the posted request is null; only status ordinals 3 and 5 are
                    // acted on, and any other status returns without touching the view model.
                    Intrinsics.checkNotNullExpressionValue(request, "request");
                    int ordinal = request.status.ordinal();
                    ShoppingListItemViewModel shoppingListItemViewModel;
                    if (ordinal != 3) {
                        if (ordinal != 5) {
                            return;
                        }
                        ShoppingListItemViewModel shoppingListItemViewModel2 = productInfoActivity.viewModel;
                        if (shoppingListItemViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Ordinal 5 clears the photo first; both handled ordinals end in
                        // resetItem, each re-reading viewModel with its own initialization check.
                        shoppingListItemViewModel2.resetPhoto();
                        shoppingListItemViewModel = productInfoActivity.viewModel;
                        if (shoppingListItemViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        // Ordinal 3 shows the failure toast and then falls through to resetItem
                        // below.
                        ContextUtilsKt.showToastRes(productInfoActivity, R.string.message_product_checklist_fail, 0, 17, 0, 0, 24);
                        shoppingListItemViewModel = productInfoActivity.viewModel;
                        if (shoppingListItemViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    }
                    shoppingListItemViewModel.resetItem();
                    return;
                }
            case 2:
                {
                    ProductInfoActivity productInfoActivity2 = this.activity;
                    Boolean result = (Boolean) obj;
                    ProductInfoActivity.Companion companion2 = ProductInfoActivity.Companion;
                    Intrinsics.checkNotNullParameter(productInfoActivity2, "this$0");
                    // A null Boolean throws here, while false leaves the screen open.
                    Intrinsics.checkNotNullExpressionValue(result, "result");
                    if (result) {
                        productInfoActivity2.finishWithAnimation();
                    }
                    return;
                }
            default:
                {
                    ProductInfoActivity productInfoActivity3 = this.activity;
                    ProductInfoActivity.Companion companion3 = ProductInfoActivity.Companion;
                    Intrinsics.checkNotNullParameter(productInfoActivity3, "this$0");
                    // The received value is ignored; after 1000 ms ProductInfoFinisher closes the
                    // screen, but only if the view model still holds no loaded product.
                    productInfoActivity3.runDelayed(1000L, new ProductInfoFinisher(productInfoActivity3));
                    return;
                }
        }
    }
}
