/*
 * Completion callback paired with ShoppingItemLoadingResetHandler: when the subscribed operation
 * completes, it sets the view model's updateSucceeded to true.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemLoadingSetHandler extends Lambda implements Function0 {
	public final ShoppingListItemViewModel viewModel;
	
	@Override
	public java.lang.Object invoke() {
		this.viewModel.updateSucceeded.setValue(Boolean.TRUE);
		return Unit.INSTANCE;
	}
	
	public ShoppingItemLoadingSetHandler(ShoppingListItemViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}
}
