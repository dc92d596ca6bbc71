package app.product;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when adding fails. It publishes the captured request with state ERROR; the throwable is
 * only null-checked and never inspected.
 */
public final class ShoppingItemErrorHandler extends Lambda implements Function1 {
	public final ShoppingListAddRequest request;
	public final ShoppingListItemViewModel viewModel;
	
	@Override
	public java.lang.Object invoke(java.lang.Object value) {
		java.lang.Throwable error = (java.lang.Throwable)value;
		Intrinsics.checkNotNullParameter(error, "it");
		// Mask 32766 clears only bit 0, so the copy replaces just the first field, the state. All
		// other fields keep the request's values.
		ShoppingListAddRequest updated = ShoppingListAddRequest.copy$default(this.request, ShoppingListAddRequest.RequestState.ERROR, null, 0, null, null, null, null, 0, null, null, null, 0L, 0L, null, false, 32766);
		this.viewModel.addRequestState.setValue(updated);
		return Unit.INSTANCE;
	}
	
	public ShoppingItemErrorHandler(ShoppingListAddRequest request, ShoppingListItemViewModel viewModel) {
		super(1);
		this.request = request;
		this.viewModel = viewModel;
	}
}
