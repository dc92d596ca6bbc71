package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;

/**
 * Posted from the completion toggle to open the item menu after a delay.
 */
public final class DelayedItemRunnable implements Runnable {

    public final ShoppingListAdapter adapter;

    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public DelayedItemRunnable(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
    }

    @Override
    public final void run() {
        kotlin.jvm.functions.Function1 function1 = this.adapter.onItemMoreClick;
        ShoppingItem shoppingItem = this.holder.boundItem;
        if (shoppingItem != null) {
            function1.invoke(shoppingItem);
        } else {
            tf.b_2.p("currentItem");
            throw null;
        }
    }
}
