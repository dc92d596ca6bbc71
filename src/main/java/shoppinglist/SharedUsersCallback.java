package shoppinglist;

import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes each new list of a shopping list's users into the view model.
 */
public final class SharedUsersCallback implements Function1<Object, Unit> {
    public final ShoppingListViewModel viewModel;

    public SharedUsersCallback(ShoppingListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object users) {
        viewModel.onSharedUsers((List<ShoppingUserInfo>) users);
        return Unit.INSTANCE;
    }
}
