/*
 * Deferred action that, when invoked, asks the item interactor to change the item's quantity and
 * subscribes to the result with RxKotlin's subscribeBy. Failure sets updateSucceeded to false and
 * completion sets it to true, through the two handlers passed in that order. The returned
 * subscription lets the caller dispose of it.
 */
package app.product;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemQuantityUpdate extends Lambda implements Function0 {
	public final ShoppingListItemViewModel viewModel;
	public final ShoppingItem item;
	public final int quantity;
	
	@Override
	public java.lang.Object invoke() {
		java.lang.Object subscription;
		ShoppingListItemViewModel model = this.viewModel;
		subscription = SubscribersKt.subscribeBy(model.itemInteractor.updateItemQuantity(this.item, this.quantity), new ShoppingItemLoadingResetHandler(model), new ShoppingItemLoadingSetHandler(model));
		return subscription;
	}
	
	public ShoppingItemQuantityUpdate(ShoppingListItemViewModel viewModel, ShoppingItem item, int quantity) {
		super(0);
		this.viewModel = viewModel;
		this.item = item;
		this.quantity = quantity;
	}
}
