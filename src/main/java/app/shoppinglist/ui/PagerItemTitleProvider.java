/*
 * Maps a pager position to the name of the summary at that position in the fragment's pager
 * adapter. It returns null when no summary exists there.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagerItemTitleProvider extends Lambda implements Function1 {
    public final ShoppingListFragment fragment;

    public PagerItemTitleProvider(ShoppingListFragment shoppingListFragment) {
        super(1);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        int position = ((Number) p1).intValue();
        CatalogPagerAdapter pagerAdapter = this.fragment.pagerAdapter;
        String title = null;
        // The pagerAdapter property is set after the fragment is created; asking for a title
        // before then throws UninitializedPropertyAccessException instead of returning null.
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        // getOrNull returns null for a negative index or an index past the end; for example,
        // position 3 with three summaries gives null.
        ShoppingListSummary shoppingListSummary = CollectionsKt.getOrNull(pagerAdapter.summaries, position);
        return shoppingListSummary != null ? shoppingListSummary.name : title;
    }
}
