package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.actions.OverviewListAction;
import app.shoppinglist3.ShoppingListRepository;
import java.util.Objects;

/**
 * Runs OverviewListAction for one overview. The overview is captured when the lambda is created,
 * not read when it runs.
 */
public final class ShoppingListItemsLambda extends vk.i_2 implements uk.a_2 {
    public ShoppingListItemsLambda(ShoppingListOverviewViewModel viewModel, ShoppingListOverview list) {
        super(0);
        this.viewModel = viewModel;
        this.list = list;
    }

    public final ShoppingListOverviewViewModel viewModel;
    public final ShoppingListOverview list;

    @Override
    public Object a() {
        ShoppingListRepository repository = viewModel.repository;
        ShoppingListOverview list = this.list;
        // Fails with a NullPointerException before the action is built if the repository is
        // missing.
        Objects.requireNonNull(repository);
        tf.b_2.h(list, "list");
        OverviewListAction action = new OverviewListAction(list, repository);
        return fk.a_2.f(new sj.e_2(action).h(gk.a_2.c), null, null, 3);
    }
}
