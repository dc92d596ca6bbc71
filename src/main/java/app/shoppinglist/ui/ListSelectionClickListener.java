/*
 * A dialog click listener that moves a shopping item to the list the user picked. The chosen
 * position sits in a shared IntRef and is read only when the button is clicked, so it reflects any
 * change made to it after this listener was built. The type decides whether moveItemToList gets
 * true or false as its last argument.
 */
package app.shoppinglist.ui;

import android.content.DialogInterface;

import app.shoppinglist3.ShoppingList;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ListSelectionClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 passes true to moveItemToList; any other value passes false.
     */
    public final int type;
    public final ShoppingListFragment2 fragment;
    public final List lists;
    public final Ref.IntRef selectedPosition;
    public final ShoppingListSummary summary;
    public final ShoppingItem shoppingItem;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                ShoppingListFragment2 shoppingListFragment = this.fragment;
                List list = this.lists;
                Ref.IntRef intRef = this.selectedPosition;
                ShoppingListSummary shoppingListSummary = this.summary;
                ShoppingItem shoppingItem = this.shoppingItem;
                int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(shoppingListFragment, "this$0");
                Intrinsics.checkNotNullParameter(list, "$lists");
                Intrinsics.checkNotNullParameter(intRef, "$selectedPosition");
                // list.get throws IndexOutOfBoundsException if the position is negative or not
                // below the list size, and the cast requires each element to be a ShoppingList.
                shoppingListFragment.moveItemToList((ShoppingList) list.get(intRef.element), shoppingListSummary, shoppingItem, true);
                return;
            default:
                ShoppingListFragment2 shoppingListFragment2 = this.fragment;
                List list2 = this.lists;
                Ref.IntRef intRef2 = this.selectedPosition;
                ShoppingListSummary shoppingListSummary2 = this.summary;
                ShoppingItem shoppingItem2 = this.shoppingItem;
                int unsetFlag2 = ShoppingListFragment2.UNSET_FLAG;
                Intrinsics.checkNotNullParameter(shoppingListFragment2, "this$0");
                Intrinsics.checkNotNullParameter(list2, "$lists");
                Intrinsics.checkNotNullParameter(intRef2, "$selectedPosition");
                // This branch matches type 0 except for the false passed as the last argument.
                shoppingListFragment2.moveItemToList((ShoppingList) list2.get(intRef2.element), shoppingListSummary2, shoppingItem2, false);
                return;
        }
    }

    public ListSelectionClickListener(ShoppingListFragment2 fragment, List lists, Ref.IntRef selectedPosition, ShoppingListSummary summary, ShoppingItem shoppingItem, int type) {
        this.type = type;
        this.fragment = fragment;
        this.lists = lists;
        this.selectedPosition = selectedPosition;
        this.summary = summary;
        this.shoppingItem = shoppingItem;
    }
}
