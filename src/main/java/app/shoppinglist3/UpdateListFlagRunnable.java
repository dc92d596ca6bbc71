/*
 * Writes a list's completed flag straight through the repository's DAO as an RxJava Action, with
 * the list id and flag fixed at construction and applied when run() is called.
 */
package app.shoppinglist3;

import io.reactivex.functions.Action;

public final class UpdateListFlagRunnable implements Action {
    public final ShoppingListBuilder builder;
    public final long listId;
    public final boolean flag;

    @Override
    public final void run() {
        ShoppingListBuilder builder = this.builder;
        long listId = this.listId;
        boolean flag = this.flag;
        tf.b_2.h(builder, "this$0");
        // A flag of true marks the list completed and false clears it; nothing else is written.
        builder.shoppingListRepository.shoppingListDao.setCompleted(listId, flag);
    }

    public UpdateListFlagRunnable(ShoppingListBuilder shoppingListBuilder, long listId, boolean flag) {
        this.builder = shoppingListBuilder;
        this.listId = listId;
        this.flag = flag;
    }
}
