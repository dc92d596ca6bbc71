/*
 * Callback that posts Unit to the view model's listChangedEvent and returns it; ShareShoppingList
 * passes it to fk.a_2.f once the list is shared.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import livedata.LiveEvent;

public final class SignalListChanged extends Lambda implements Function0 {
    public final ShoppingListViewModel controller;

    public SignalListChanged(ShoppingListViewModel viewModel) {
        super(0);
        this.controller = viewModel;
    }

    @Override
    public Object invoke() {
        LiveEvent<Unit> event = this.controller.listChangedEvent;
        Unit unit = Unit.INSTANCE;
        event.postValue(unit);
        return unit;
    }
}
