package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;

/**
 * Posted from the completion toggle to open the item menu after a delay.
 */
public final class DelayedItemRunnable implements Runnable {

    public final ShoppingListAdapter adapter;

    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    /** The item that the row held at the tick: a rebind within the delay (the list written again) leaves it as it is. */
    public final ShoppingItem ticked;

    public DelayedItemRunnable(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
        this.ticked = shoppingItemViewHolder.boundItem;
    }

    @Override
    public final void run() {
        kotlin.jvm.functions.Function1 function1 = this.adapter.onItemMoreClick;
        ShoppingItem shoppingItem = this.ticked;
        if (shoppingItem != null) {
            function1.invoke(shoppingItem);
        } else {
            tf.b_2.p("currentItem");
            throw null;
        }
    }
}
