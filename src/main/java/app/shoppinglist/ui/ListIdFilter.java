/*
 * Predicate that keeps summaries whose publisherId equals the stored id, plus those of kind OTHER
 * when that id is 0.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListIdFilter extends Lambda implements Function1 {

    public final long listId;

    public ListIdFilter(long listId) {
        super(1);
        this.listId = listId;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingListSummary it = (ShoppingListSummary) p1;
        Long q = it.publisherId;
        long j = this.listId;
        // A null publisherId never matches by id, so such a summary passes only through the OTHER
        // case.
        return (q != null && q.longValue() == j)
                || (this.listId == 0L && it.type == ShoppingListSummary.ItemKind.OTHER);
    }
}
