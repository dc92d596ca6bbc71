/*
 * A deferred action that asks the list builder for the meta info of a list with the given name in
 * UNDEFINED company mode and passes that stream, with a ShoppingListMetaHandler carrying openList,
 * to fk.a_2.h.
 */
package app.shoppinglist.ui;



import com.sydara.sydara.v2.shoppinglist.CompanyMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreateShoppingListAction extends Lambda implements Function0 {

    public final ShoppingListViewModel2 viewModel;

    public final String name;

    public final boolean openList;

    public CreateShoppingListAction(ShoppingListViewModel2 shoppingListViewModel2, String str, boolean openList) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.name = str;
        this.openList = openList;
    }

    @Override
    public Object invoke() {
        return fk.a_2.h(this.viewModel.listBuilder.observeMetaInfo(CompanyMode.UNDEFINED, this.name), null, new ShoppingListMetaHandler(this.viewModel, this.openList), 1);
    }
}
