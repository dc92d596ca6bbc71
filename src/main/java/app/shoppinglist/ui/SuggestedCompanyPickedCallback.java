package app.shoppinglist.ui;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A company was picked for the search: the search runs again for the picked company's
 * publisher, with the query typed last.
 */
public final class SuggestedCompanyPickedCallback extends Lambda<Unit> implements Function1<Company, Unit> {
    public final ShoppingCatalogSearchViewModel catalogViewModel;

    public SuggestedCompanyPickedCallback(ShoppingCatalogSearchViewModel catalogViewModel) {
        super(1);
        this.catalogViewModel = catalogViewModel;
    }

    @Override
    public Unit invoke(Company company) {
        ShoppingCatalogSearchViewModel viewModel = this.catalogViewModel;
        viewModel.init(viewModel.shoppingListId, company.getPublisherId());
        String query = viewModel.queryRelay.getValue();
        if (query != null) {
            viewModel.search(query);
        }
        return Unit.INSTANCE;
    }
}
