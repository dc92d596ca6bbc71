package app.shoppinglist3;

import java.util.List;

public final class PrepareDbItemsFunction extends vk.a_2 implements uk.l_2 {
    public PrepareDbItemsFunction(Object shoppingListSyncManager) {
        super(1, shoppingListSyncManager, ShoppingListSyncManager.class, "prepareDbItems", "prepareDbItems(Ljava/util/List;Z)V", 0);
    }

    /**
     * Forwards the list to prepareDbItems on the bound sync manager, always passing false as the
     * second argument.
     */
    @Override
    public Object g(Object argument) {
        List list = (List) argument;
        tf.b_2.h(list, "p0");
        ((ShoppingListSyncManager) n).prepareDbItems(list, false);
        return kk.l_2.a;
    }
}
