/*
 * Scrolls the fragment's shopping list to a given item. It walks the adapter's rows to find the
 * ShoppingItemEntry with the same shopping item id, noting both the entry's rank among item
 * entries and its adapter index. On a match it smooth-scrolls with a top-snapping scroller and
 * then clears the view model's selectedItem; with no match it does nothing, and the selection
 * stays.
 */
package app.shoppinglist.ui;

import adapter.DraggableListAdapter;
import adapter.ListItem;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollToItemAction extends Lambda<Unit> implements Function0<Unit> {

    public final ShoppingListFragment2 fragment;
    public final ShoppingItem item;
    public final ShoppingListViewModel2 viewModel;

    public ScrollToItemAction(ShoppingListFragment2 fragment, ShoppingItem item, ShoppingListViewModel2 viewModel) {
        super(0);
        this.fragment = fragment;
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        Pair<Integer, Integer> columnPosition;
        DraggableListAdapter adapter = fragment.shoppingListAdapter;
        ShoppingItem item = this.item;
        Iterator<? extends ListItem> iterator = adapter.items.iterator();
        int index = 0;
        // Position among shopping item entries only
        int position = -1;
        while (true) {
            if (iterator.hasNext()) {
                ListItem listItem = iterator.next();
                int nextIndex = index + 1;
                // Overflow guard from Kotlin's indexed iteration; the index only turns negative
                // once it passes Integer.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                if (listItem instanceof ShoppingListAdapter.ShoppingItemEntry) {
                    position++;
                    if (((ShoppingListAdapter.ShoppingItemEntry) listItem).item.getShoppingItemId()
                            == item.getShoppingItemId()) {
                        // The first value is the rank among item entries and the second is the
                        // adapter index; for example, a header at 0 and items at 1 and 2 give (1,
                        // 2) for the second item.
                        columnPosition = new Pair<>(position, index);
                        break;
                    }
                }
                index = nextIndex;
                continue;
            }
            columnPosition = null;
            break;
        }
        if (columnPosition != null) {
            int column = columnPosition.getFirst();
            int adapterPosition = columnPosition.getSecond();
            Context context = fragment.requireContext();
            RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(context);
            int pos;
            // Every entry except the first targets the row above it, so that row stays visible at
            // the top; the first entry scrolls to 0, which brings any header rows into view. With
            // (1, 2) the target is 1.
            if (column > 0) {
                pos = adapterPosition - 1;
            } else {
                pos = 0;
            }
            smoothScroller.setTargetPosition(pos >= 0 ? pos : 0);
            RecyclerView.LayoutManager manager = fragment.layoutManager;
            manager.startSmoothScroll(smoothScroller);
            viewModel.selectedItem.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
