/*
 * One-argument callback that writes the list it receives into the view model's products holder; a
 * null list fails the parameter check before anything is written.
 */
package app.catalog.adapter;

import java.util.List;

import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the loaded categories on to the view model.
 */
public final class CategoriesUpdater extends Lambda<Unit> implements Function1<List, Unit> {
    public final ShoppingCatalogSearchViewModel viewModel;

    public CategoriesUpdater(ShoppingCatalogSearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(List categories) {
        // The raw List type means elements are not checked; any non-null list is stored as given.
        Intrinsics.checkNotNullParameter(categories, "categories");
        viewModel.products.setValue(categories);
        return Unit.INSTANCE;
    }
}
