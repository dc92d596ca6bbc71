/*
 * Error callback for an add to a shopping list: on any throwable it posts to addRequest a copy of
 * the request it was built with, in state ERROR, so observers see the add fail.
 */
package app.product;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemErrorHandler extends Lambda implements Function1 {
    public final ShoppingListAddRequest request;
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((Throwable) obj, "it");
        // Under the copy$default mask convention, 32766 (0x7FFE) sets every bit except bit 0. So
        // only the first argument, the state, is taken, and every other field keeps the request's
        // own value; the nulls and zeros are ignored.
        ShoppingListAddRequest req = ShoppingListAddRequest.copy$default(request,
            ShoppingListAddRequest.RequestState.ERROR, null, 0, null,
            null, null, null, 0, null, null,
            null, 0, 0, null, false, 32766);
        viewModel.addRequest.postValue(req);
        return Unit.INSTANCE;
    }

    public ShoppingItemErrorHandler(ShoppingListAddRequest shoppingListAddRequest, ShoppingListItemViewModel shoppingListItemViewModel) {
        super(1);
        request = shoppingListAddRequest;
        viewModel = shoppingListItemViewModel;
    }
}
