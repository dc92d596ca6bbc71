/*
 * Error callback for an Rx subscription: on any Throwable it sets the view model's updateSucceeded
 * to false and does nothing else with the error. The Kotlin null check throws if it is handed
 * null.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemLoadingResetHandler extends Lambda implements Function1 {
	public final ShoppingListItemViewModel viewModel;
	
	@Override
	public java.lang.Object invoke(java.lang.Object value) {
		java.lang.Throwable error = (java.lang.Throwable)value;
		Intrinsics.checkNotNullParameter(error, "it");
		this.viewModel.updateSucceeded.setValue(Boolean.FALSE);
		return Unit.INSTANCE;
	}
	
	public ShoppingItemLoadingResetHandler(ShoppingListItemViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}
}
