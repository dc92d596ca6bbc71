/*
 * Receives the user's shopping lists and decides where an add request goes. If the view model
 * already has a selected list id, the item is added to that list directly. Otherwise a copy of the
 * request, moved to ASK_WHICH_SHOPPING_LIST and carrying the received lists, is posted to
 * addRequestState for its observers. Null lists fail the Kotlin null check before either path
 * runs.
 */
package app.product;

import java.util.List;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListsSelectionHandler extends Lambda implements Function1 {
	public final ShoppingListItemViewModel viewModel;
	public final ShoppingListAddRequest request;
	
	@Override
	public java.lang.Object invoke(java.lang.Object value) {
		java.util.List lists = (java.util.List)value;
		ShoppingListItemViewModel model = this.viewModel;
		Intrinsics.checkNotNullExpressionValue(lists, "lists");
		ShoppingListAddRequest addRequest = this.request;
		Long listId = model.getSelectedListId();
		if (listId != null) {
			ShoppingListItemViewModel.addToShoppingList(model, addRequest, listId, false, null, null, 28);
		}
		else {
			ShoppingListAddRequest updated = ShoppingListAddRequest.copy$default(addRequest, ShoppingListAddRequest.RequestState.ASK_WHICH_SHOPPING_LIST, null, 0, null, null, null, null, 0, lists, null, null, 0L, 0L, null, false, 32510);
			model.addRequestState.postValue(updated);
		}
		return Unit.INSTANCE;
	}
	
	public ShoppingListsSelectionHandler(ShoppingListItemViewModel viewModel, ShoppingListAddRequest request) {
		super(1);
		this.viewModel = viewModel;
		this.request = request;
	}
}
