/*
 * Sends a tap on a shopping list row to one of the adapter's callbacks, chosen by the action code
 * fixed at construction. Most codes read the item bound to the view holder and pass it to a
 * ShoppingListAdapter callback field, sometimes with a ProductViewMode or the holder's adapter
 * position. Code 2 opens the row's swipe layout, and code 8 hands a ShowItemSheetAction to
 * runItemAction. Each branch that reads boundItem ends in an exception if the holder has no item
 * yet, so the listener must fire only on a bound row.
 */
package app.shoppinglist.ui;

import android.content.Context;
import android.view.View;

import app.common.ContextUtilsKt;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;
import com.sydara.sydara.v2.ui.shoppinglist.ShowItemSheetAction;

public final class ItemActionListener implements View.OnClickListener {

    /**
     * Codes 0 to 10 each have a case below. Any other value takes the default branch.
     */
    public final int action;

    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public final ShoppingListAdapter adapter;

    /**
     * This form always sets code 7, the completion toggle. Its parameters come holder first, then
     * adapter, the reverse of the three-argument form.
     */
    public ItemActionListener(ShoppingListAdapter.ShoppingItemViewHolder holder, ShoppingListAdapter adapter) {
        this.action = 7;
        this.holder = holder;
        this.adapter = adapter;
    }

    /**
     * Takes the code explicitly, so any branch, code 7 included, can be chosen from here.
     */
    public ItemActionListener(ShoppingListAdapter adapter, ShoppingListAdapter.ShoppingItemViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            // Opens the item preview in REGULAR mode. Codes 3, 4 and 5 call the same
            // onItemPreviewClick with FULL_IMAGE_ONLY, INFO_COMMENT_EDIT and PRICE_EDIT.
            case 0: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function2 onItemOpen = shoppingListAdapter.onItemPreviewClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                // boundItem stays null until the holder is bound. Reaching the throw ends the
                // click with an exception, so the callback is never invoked with null.
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemOpen.invoke(shoppingItem, ProductViewMode.REGULAR);
                return;
            }
            // Passes the bound item to onItemMoreClick, the same callback that DelayedItemRunnable
            // invokes after a completion toggle.
            case 1: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function1 onItemDeleteClick = shoppingListAdapter.onItemMoreClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemDeleteClick.invoke(shoppingItem);
                return;
            }
            // Opens the swipe-reveal layout registered under the item's id as a string; for
            // example, item id 42 gives the key "42".
            case 2: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                com.chauthai.swipereveallayout.ViewBinderHelper viewBinderHelper = shoppingListAdapter.viewBinderHelper;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                viewBinderHelper.openLayout(String.valueOf(shoppingItem.getShoppingItemId()));
                return;
            }
            case 3: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function2 onItemOpen = shoppingListAdapter.onItemPreviewClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemOpen.invoke(shoppingItem, ProductViewMode.FULL_IMAGE_ONLY);
                return;
            }
            case 4: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function2 onItemOpen = shoppingListAdapter.onItemPreviewClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemOpen.invoke(shoppingItem, ProductViewMode.INFO_COMMENT_EDIT);
                return;
            }
            case 5: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function2 onItemOpen = shoppingListAdapter.onItemPreviewClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemOpen.invoke(shoppingItem, ProductViewMode.PRICE_EDIT);
                return;
            }
            // Passes the item and the holder's adapter position to onItemQuantityChange. The
            // position is read at click time, so it reflects any moves since binding.
            case 6: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function2 onItemDeleteRequest = shoppingListAdapter.onItemQuantityChange;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or the data has changed but not yet been laid out, and that value is
                // passed on unchanged.
                onItemDeleteRequest.invoke(shoppingItem, viewHolder.getAdapterPosition());
                return;
            }
            // Toggles completion. It vibrates, sets the bound item's completed flag through the
            // holder, then posts a delayed call to the more-menu callback on the tapped view.
            case 7: {
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                tf.b_2.h(viewHolder, "this$0");
                tf.b_2.h(shoppingListAdapter, "this$1");
                Context context = viewHolder.context;
                tf.b_2.g(context, "context");
                ContextUtilsKt.vibrate(context, 0L, 0, 3);
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                // The new state is the negation of the value read now: a completed item (true) is
                // set to false, and an open one to true.
                viewHolder.setItemCompleted(shoppingItem, !shoppingItem.getCompleted());
                // The posted runnable stores the item ticked here, even when the row is rebound meanwhile.
                tf.b_2.g(view, "view");
                // Open the item menu shortly after toggling completion
                view.postDelayed(new DelayedItemRunnable(shoppingListAdapter, viewHolder), 200L);
                return;
            }
            // This branch does not read boundItem itself. runItemAction receives a
            // ShowItemSheetAction built from the adapter and holder, which does the work.
            case 8: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                ShoppingListAdapter.runItemAction(shoppingListAdapter, new ShowItemSheetAction(shoppingListAdapter, viewHolder));
                return;
            }
            // Hands the bound item to onItemCopyClick.
            case 9: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function1 onItemCopyClick = shoppingListAdapter.onItemCopyClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemCopyClick.invoke(shoppingItem);
                return;
            }
            // Calls onItemCompletedClick with the item without changing its state here. Code 7, by
            // contrast, flips the state through the holder first.
            case 10: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function1 onItemEditClick = shoppingListAdapter.onItemCompletedClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemEditClick.invoke(shoppingItem);
                return;
            }
            // Any code not matched above, such as 11 or -1, lands here and passes the bound item
            // to onItemCopyClick.
            default: {
                ShoppingListAdapter shoppingListAdapter = this.adapter;
                ShoppingListAdapter.ShoppingItemViewHolder viewHolder = this.holder;
                tf.b_2.h(shoppingListAdapter, "this$0");
                tf.b_2.h(viewHolder, "this$1");
                kotlin.jvm.functions.Function1 onItemMoveClick = shoppingListAdapter.onItemCopyClick;
                ShoppingItem shoppingItem = viewHolder.boundItem;
                if (shoppingItem == null) {
                    tf.b_2.p("currentItem");
                    throw null;
                }
                onItemMoveClick.invoke(shoppingItem);
                return;
            }
        }
    }
}
