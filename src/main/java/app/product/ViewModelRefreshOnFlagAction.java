/*
 * Deferred callback that refreshes the ShoppingListItemViewModel when run, but only if the flag
 * captured at construction was true. With false, invoking it does nothing and just returns Unit.
 */
package app.product;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelRefreshOnFlagAction extends Lambda implements Function0 {
	public final boolean flag;
	public final ShoppingListItemViewModel viewModel;
	
	@Override
	public java.lang.Object invoke() {
		if (this.flag) {
			this.viewModel.refresh();
		}
		return Unit.INSTANCE;
	}
	
	public ViewModelRefreshOnFlagAction(boolean flag, ShoppingListItemViewModel viewModel) {
		super(0);
		this.flag = flag;
		this.viewModel = viewModel;
	}
}
