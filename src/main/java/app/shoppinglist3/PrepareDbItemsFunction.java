/*
 * Adapts the sync manager's item preparation to a one-argument Kotlin function over a List, with
 * the manager held as the reference's bound receiver.
 */
package app.shoppinglist3;

import java.util.List;

public final class PrepareDbItemsFunction extends kotlin.jvm.internal.AdaptedFunctionReference implements kotlin.jvm.functions.Function1 {
    public PrepareDbItemsFunction(Object shoppingListSyncManager) {
        super(1, shoppingListSyncManager, ShoppingListSyncManager.class, "prepareDbItems", "prepareDbItems(Ljava/util/List;Z)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        // A non-List argument fails this cast with ClassCastException, and prepareAllDbItems
        // always gets false as its second argument.
        List list = (List) argument;
        tf.b_2.h(list, "p0");
        ((ShoppingListSyncManager) receiver).prepareAllDbItems(list, false);
        return kotlin.Unit.INSTANCE;
    }
}
