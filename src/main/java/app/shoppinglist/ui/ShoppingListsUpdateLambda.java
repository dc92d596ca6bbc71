/*
 * Receives a new set of shopping lists and publishes it to the view model's shoppingLists live
 * value. When the current value has the same size, it first checks ids to decide whether to
 * publish.
 */
package app.shoppinglist.ui;

import app.shoppinglist3.ShoppingList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ShoppingListsUpdateLambda extends Lambda<Unit> implements Function1<List<ShoppingList>, Unit> {
    public final ShoppingListViewModel2 viewModel;

    public ShoppingListsUpdateLambda(ShoppingListViewModel2 shoppingListViewModel2) {
        super(1);
        this.viewModel = shoppingListViewModel2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<ShoppingList> list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // The value is null before anything was published; a null or differently sized current
        // value publishes at once.
        List<ShoppingList> current = this.viewModel.shoppingLists.getValue();
        if (current != null && current.size() == list.size()) {
            ArrayList<Long> currentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
            for (ShoppingList shoppingList : current) {
                currentIds.add(Long.valueOf(shoppingList.getListId()));
            }
            // A set makes each membership test below a lookup instead of a scan of the id list.
            Set<Long> idSet = CollectionsKt.toSet(currentIds);
            // With equal sizes, publish whether the new lists keep a known id or all ids are new.
            boolean anyKnown = false;
            for (ShoppingList shoppingList : list) {
                if (idSet.contains(Long.valueOf(shoppingList.getListId()))) {
                    anyKnown = true;
                    break;
                }
            }
            // Example: current ids {1, 2} and new ids {3, 4}. The new lists replace the old
            // ones. New ids {2, 5} would publish too.
            if (anyKnown || !list.isEmpty()) {
                this.viewModel.shoppingLists.setValue(list);
            }
        } else {
            this.viewModel.shoppingLists.setValue(list);
        }
        return Unit.INSTANCE;
    }
}
