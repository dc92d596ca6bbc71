/*
 * A predicate that returns true when a shopping list summary's type equals the kind given at
 * construction, boxed as a Boolean for the Function1 interface.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemStatusMatchPredicate extends Lambda implements Function1 {

    public final ShoppingListSummary.ItemKind kind;

    public ItemStatusMatchPredicate(ShoppingListSummary.ItemKind itemKind) {
        super(1);
        this.kind = itemKind;
    }

    @Override
    public Object invoke(Object obj) {
        ShoppingListSummary shoppingListSummary = (ShoppingListSummary) obj;
        // A null summary throws here instead of yielding false.
        Intrinsics.checkNotNullParameter(shoppingListSummary, "it");
        return Boolean.valueOf(shoppingListSummary.type == this.kind);
    }
}
