/*
 * Opens the brochure viewer activity on the brochure and page stored in a shopping item, and tags
 * the start with the item's shopping list id.
 */
package app.shoppinglist.ui;

import android.content.Context;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenBrochurePageLambda extends Lambda<Unit> implements Function1<ShoppingItem, Unit> {
    public final ShoppingListFragment2 fragment;

    public OpenBrochurePageLambda(ShoppingListFragment2 shoppingListFragment2) {
        super(1);
        this.fragment = shoppingListFragment2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ShoppingItem shoppingItem) {
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        FlipToolActivity.Companion companion = FlipToolActivity.Companion;
        // requireContext throws when the fragment is detached, so this only works while the list
        // fragment is attached.
        Context context = this.fragment.requireContext();
        // The brochure id and page come straight from the item; only the page is adjusted below.
        long brochureId = shoppingItem.getBrochureId();
        int page = shoppingItem.getPage();
        // Negative pages fall back to the first page.
        FlipToolActivity.Companion.start$default(companion, context, brochureId, 0, page >= 0 ? page : 0, 0.0F, 0.0F, false,
                shoppingItem.getShoppingListId(), 116);
        return Unit.INSTANCE;
    }
}
