/*
 * Callback that posts Unit to the view model's listsRefreshedEvent and returns it;
 * UpdateListPermission passes it to fk.a_2.f after updating a share permission.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.LiveEvent;

public final class SignalListsRefreshed extends Lambda implements Function0 {
    public final ShoppingListViewModel controller;

    public SignalListsRefreshed(ShoppingListViewModel viewModel) {
        super(0);
        this.controller = viewModel;
    }

    @Override
    public Object invoke() {
        LiveEvent<Unit> event = this.controller.listsRefreshedEvent;
        Unit unit = Unit.INSTANCE;
        event.postValue(unit);
        return unit;
    }
}
