/*
 * Stateless selector that returns the comments list of the shopping item held in a list entry. The
 * single shared INSTANCE can be reused wherever such a function is needed.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentsSelector extends Lambda<List<? extends ShoppingItemComment>> implements Function1<ShoppingListAdapter.ShoppingItemEntry, List<? extends ShoppingItemComment>> {
    public static final CommentsSelector INSTANCE = new CommentsSelector();

    public CommentsSelector() {
        super(1);
    }

    @Override
    public List<? extends ShoppingItemComment> invoke(ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry) {
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry2 = shoppingItemEntry;
        // A null entry is rejected with an exception before the item is read.
        Intrinsics.checkNotNullParameter(shoppingItemEntry2, "it");
        return shoppingItemEntry2.item.getComments();
    }
}
