/*
 * Posts each company list it receives to the view model's companies live data. postValue lets this
 * run on a background stream thread, and observers are then notified on the main thread.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CompaniesUpdateHandler extends Lambda implements Function1 {
    public final ShoppingListViewModel2 viewModel;

    public CompaniesUpdateHandler(ShoppingListViewModel2 shoppingListViewModel2) {
        super(1);
        this.viewModel = shoppingListViewModel2;
    }

    @Override
    public Object invoke(Object p1) {
        List list = (List) p1;
        // A null list fails here with Kotlin's null-parameter exception, and nothing is posted.
        Intrinsics.checkNotNullParameter(list, "companies");
        this.viewModel.companies.postValue(list);
        return Unit.INSTANCE;
    }
}
