package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the meta info of a newly created list by publishing a CreatedListEvent with the list id
 * and the openList flag.
 */
public final class ShoppingListMetaHandler extends Lambda implements Function1 {

    public final ShoppingListViewModel2 viewModel;

    public final boolean openList;

    public ShoppingListMetaHandler(ShoppingListViewModel2 shoppingListViewModel2, boolean openList) {
        super(1);
        this.viewModel = shoppingListViewModel2;
        this.openList = openList;
    }

    @Override
    public Object invoke(Object obj) {
        ShoppingListMetaInfo shoppingListMetaInfo = (ShoppingListMetaInfo) obj;
        Intrinsics.checkNotNullParameter(shoppingListMetaInfo, "info");
        // The trailing 2 is a default-argument mask, so the second argument, passed as null, takes
        // its declared default.
        // Posted: the list is made on an io thread, and the event's observers live on the main thread.
        this.viewModel.createdListEvent.postValue(new ShoppingListViewModel2.CreatedListEvent(shoppingListMetaInfo.getId(), null, this.openList, 2));
        return Unit.INSTANCE;
    }
}
