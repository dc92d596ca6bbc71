/*
 * Opens the comment dialog for editing when a comment is acted on, but only for comments that are
 * not incoming. Incoming comments are skipped and the call just returns Unit. The dialog is hosted
 * by the child fragment manager of the adapter's fragment.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import app.shoppinglist.ui.CommentDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentEditAction extends Lambda<Unit> implements Function1<ShoppingItemComment, Unit> {
    public final ShoppingListAdapter adapter;

    public CommentEditAction(ShoppingListAdapter shoppingListAdapter) {
        super(1);
        this.adapter = shoppingListAdapter;
    }

    @Override
    public Unit invoke(ShoppingItemComment shoppingItemComment) {
        ShoppingItemComment shoppingItemComment2 = shoppingItemComment;
        Intrinsics.checkNotNullParameter(shoppingItemComment2, "comment");
        if (!shoppingItemComment2.isIncoming()) {
            CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
            FragmentManager manager = this.adapter.fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "fragment.childFragmentManager");
            // Every value except the literal true comes from the comment itself, so the dialog is
            // filled from this single comment, and true is passed the same way for every comment
            // that is not incoming.
            companion.show(manager, shoppingItemComment2.getRemoteShoppingItemId(), true, shoppingItemComment2.getPosition(), shoppingItemComment2.getRemoteId(), shoppingItemComment2.getTitle(), shoppingItemComment2.isCrossed());
        }
        return Unit.INSTANCE;
    }
}
