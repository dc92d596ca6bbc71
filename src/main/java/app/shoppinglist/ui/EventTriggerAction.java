/*
 * Posts Unit to the view model's refreshEvent and returns that same Unit. postValue lets this be
 * invoked from a background thread, and refreshEvent observers then run on the main thread.
 */
package app.shoppinglist.ui;

import app.shoppinglist2.TrackedLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventTriggerAction extends Lambda implements Function0 {
    public final ShoppingListViewModel viewModel;

    public EventTriggerAction(ShoppingListViewModel shoppingListViewModel) {
        super(0);
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public Object invoke() {
        TrackedLiveData<Unit> refreshEvent = this.viewModel.refreshEvent;
        Unit unit = Unit.INSTANCE;
        refreshEvent.postValue(unit);
        return unit;
    }
}
