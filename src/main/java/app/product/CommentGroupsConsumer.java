/*
 * Receives the loaded list of predefined comment groups and posts it to the view model's
 * commentGroups LiveData; LoadCommentsAction uses it as the success callback of its background
 * load.
 */
package app.product;

import java.util.List;

import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CommentGroupsConsumer extends Lambda implements Function1 {
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        List it = (List) obj;
        Intrinsics.h(it, "groups");
        // postValue rather than setValue, because this runs on the io scheduler thread that
        // LoadCommentsAction subscribes on.
        viewModel.commentGroups.postValue(it);
        return Unit.INSTANCE;
    }

    public CommentGroupsConsumer(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(1);
        viewModel = shoppingListItemViewModel;
    }
}
