/*
 * Handles a selected comment by capturing the adapter, the view holder, the comment and its index
 * in a ShowCommentSheetAction. That action is passed to the adapter's runIfLoggedIn instead of
 * being run directly, so nothing is shown by this class itself.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentSelectedHandler extends Lambda<Unit> implements Function2<ShoppingItemComment, Integer, Unit> {
    public final ShoppingListAdapter adapter;
    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public CommentSelectedHandler(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        super(2);
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
    }

    @Override
    public Unit invoke(ShoppingItemComment shoppingItemComment, Integer num) {
        ShoppingItemComment shoppingItemComment2 = shoppingItemComment;
        // The index is unboxed before the comment is checked, so a null index fails first with a
        // NullPointerException.
        int intValue = num.intValue();
        Intrinsics.checkNotNullParameter(shoppingItemComment2, "comment");
        ShoppingListAdapter shoppingListAdapter = this.adapter;
        ShoppingListAdapter.runIfLoggedIn(shoppingListAdapter, new ShowCommentSheetAction(shoppingListAdapter, this.holder, shoppingItemComment2, intValue));
        return Unit.INSTANCE;
    }
}
