/*
 * Posts each list of users it receives to the view model's users live data. The view model's
 * onListLoaded wires it to the stream of the loaded list's users.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class UsersUpdateHandler extends Lambda implements Function1 {
    public final ShoppingListViewModel viewModel;

    public UsersUpdateHandler(ShoppingListViewModel shoppingListViewModel) {
        super(1);
        this.viewModel = shoppingListViewModel;
    }

    @Override
    public Object invoke(Object p1) {
        List list = (List) p1;
        // A null list fails here with Kotlin's null-parameter exception, so users keeps its last
        // value.
        Intrinsics.checkNotNullParameter(list, "it");
        this.viewModel.users.postValue(list);
        return Unit.INSTANCE;
    }
}
