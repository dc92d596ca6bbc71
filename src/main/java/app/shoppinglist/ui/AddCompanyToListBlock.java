package app.shoppinglist.ui;

import com.sydara.sydara.v2.company.Company;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The list of a company was found or created (its local id comes in): the screens are told, so
 * that the list opens with the company's publisher selected.
 */
public final class AddCompanyToListBlock extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ShoppingListViewModel2 viewModel;

    public final Company company;

    public AddCompanyToListBlock(ShoppingListViewModel2 viewModel, Company company) {
        super(1);
        this.viewModel = viewModel;
        this.company = company;
    }

    @Override
    public Unit invoke(Long listId) {
        this.viewModel.createdListEvent.postValue(
                new ShoppingListViewModel2.CreatedListEvent(listId.longValue(), this.company.getName(), false, this.company));
        return Unit.INSTANCE;
    }
}
