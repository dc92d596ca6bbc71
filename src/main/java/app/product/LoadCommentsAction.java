package app.product;

import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListStateCallable;
import uk.Function0;
import app.util.Lambda;

/**
 * Built in the ShoppingListItemViewModel constructor and handed to addDisposable. Results go to
 * CommentGroupsConsumer, and the error slot is passed null.
 */
public final class LoadCommentsAction extends Lambda implements Function0 {
    public final ShoppingListItemViewModel viewModel;

    public LoadCommentsAction(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(0);
        this.viewModel = shoppingListItemViewModel;
    }

    @Override
    public Object invoke() {
        ShoppingListBuilder shoppingListBuilder = viewModel.welviNexRepository;

        xj.e_2 c = new xj.e_2<>(new ShoppingListStateCallable(shoppingListBuilder, 1), 1);
        return fk.a_2.h(c.k(gk.a_2.c), null, new CommentGroupsConsumer(viewModel), 1);
    }
}
