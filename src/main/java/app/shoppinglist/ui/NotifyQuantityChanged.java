/*
 * Deferred action that makes the page fragment's list adapter rebind one row with the QUANTITY
 * payload; ShowDeleteItemDialog runs it when its dialog is answered No or cancelled.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;

import db.t4_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyQuantityChanged extends Lambda implements Function0 {
    public final ShoppingListPageFragment fragment;

    public final int position;

    public NotifyQuantityChanged(ShoppingListPageFragment shoppingListFragment, int position) {
        super(0);
        this.fragment = shoppingListFragment;
        this.position = position;
    }

    @Override
    public Object invoke() {
        ShoppingListAdapter adapter = this.fragment.shoppingListAdapter;
        int position = this.position;
        // Out-of-range positions such as -1 or itemCount are ignored rather than notified.
        if (position >= 0 && position < adapter.getItemCount()) {
            adapter.notifyItemChanged(position, t4_2.q(ShoppingListAdapter.Payload.QUANTITY));
        }
        return Unit.INSTANCE;
    }
}
