/*
 * An action that sets the view model's resultEvent to Unit each time it is invoked and returns
 * that same Unit value.
 */
package app.shoppinglist.ui;

import app.shoppinglist2.TrackedLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultNotifyAction extends Lambda implements Function0 {

    public final ShoppingListViewModel viewModel;

    public ResultNotifyAction(ShoppingListViewModel shoppingListViewModel) {
        super(0);
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public Object invoke() {
        TrackedLiveData<Unit> resultEvent = this.viewModel.resultEvent;
        Unit unit = Unit.INSTANCE;
        resultEvent.setValue(unit);
        return unit;
    }
}
