/*
 * Handles a change to a shopping list item, given as the item and an int that goes to the view
 * model unchanged. A short vibration plays when the fragment has a context, then the view model's
 * changeShoppingItem receives the change.
 */
package app.shoppinglist.ui;

import android.content.Context;

import app.common.ContextUtilsKt;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemChangeLambda extends Lambda<Unit> implements Function2<ShoppingItem, Integer, Unit> {
    public final ShoppingListFragment2 fragment;

    public ShoppingItemChangeLambda(ShoppingListFragment2 shoppingListFragment2) {
        super(2);
        this.fragment = shoppingListFragment2;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(ShoppingItem shoppingItem, Integer num) {
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        // getContext is null once the fragment is detached; the vibration is then skipped, but the
        // change still goes to the view model.
        Context context = this.fragment.getContext();
        if (context != null) {
            ContextUtilsKt.vibrate$default(context, 0L, 0, 3);
        }
        this.fragment.getViewModel().changeShoppingItem(shoppingItem, intValue);
        return Unit.INSTANCE;
    }
}
