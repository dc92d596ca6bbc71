/*
 * Builds a subscription to the company stream when invoked. The shopping lists are read from the
 * repository once, and each company emission is mapped through a ChatListMapper that holds those
 * lists. Each mapped result goes to a CompaniesUpdateHandler for the same view model.
 */
package app.shoppinglist.ui;

import app.chat2.ChatListMapper;
import app.shoppinglist3.ShoppingListBuilder;
import db.ArrayExtensionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class CompaniesLoadAction extends Lambda implements Function0 {
    public final ShoppingListViewModel2 viewModel;

    public CompaniesLoadAction(ShoppingListViewModel2 shoppingListViewModel2) {
        super(0);
        this.viewModel = shoppingListViewModel2;
    }

    @Override
    public Object invoke() {
        ShoppingListBuilder shoppingListBuilder = this.viewModel.shoppingListBuilder;
        // The lists are read at the moment the action runs and are handed to the mapper that pairs
        // them with every later company emission.
        List list = ArrayExtensionsKt.toList(shoppingListBuilder.shoppingListRepository.getAll());
        io.reactivex.Flowable map = shoppingListBuilder.companyRepository.getAll().map(new ChatListMapper(list, 1));
        Intrinsics.checkNotNullExpressionValue(map, "companyRepository.getAll\u2026.getRetailers()\n        }");
        // The update handler posts each mapped list to the view model's companies live data.
        return fk.a_2.g(map, null, null, new CompaniesUpdateHandler(this.viewModel), 3);
    }
}
