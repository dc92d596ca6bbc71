package app.product;

import java.util.List;

import kk.Unit;
import tf.Intrinsics;
import uk.Function1;
import app.util.Lambda;

/**
 * Publishes the loaded predefined comment groups into the owning view model's commentGroups.
 */
public final class CommentGroupsConsumer extends Lambda implements Function1 {
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        List it = (List) obj;
        Intrinsics.h(it, "groups");
        viewModel.commentGroups.j(it);
        return Unit.INSTANCE;
    }

    public CommentGroupsConsumer(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(1);
        viewModel = shoppingListItemViewModel;
    }
}
