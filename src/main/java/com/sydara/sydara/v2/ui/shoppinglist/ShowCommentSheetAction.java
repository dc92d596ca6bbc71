/*
 * Deferred action that opens the comment dialog for the item bound to a view holder, using a
 * comment and an index captured when the action is built. When invoked, it gets the child fragment
 * manager of the adapter's fragment and reads the bound item's remote id. It also passes a flag
 * that is true only when the captured comment has user info marked as owner.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import app.shoppinglist.ui.CommentDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCommentSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShoppingItemComment comment;
    public final ShoppingListAdapter adapter;
    /**
     * The index given by the caller is forwarded to the dialog unchanged.
     */
    public final int position;
    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public ShowCommentSheetAction(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder, ShoppingItemComment shoppingItemComment, int position) {
        super(0);
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
        this.comment = shoppingItemComment;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
        // getChildFragmentManager throws if the fragment is not attached, so the adapter's
        // fragment must still be attached when this runs.
        FragmentManager manager = this.adapter.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "fragment.childFragmentManager");
        // The bound item is read when the action runs, not when it was built, so it reflects
        // whatever the holder shows at that moment.
        ShoppingItem shoppingItem = this.holder.boundItem;
        if (shoppingItem != null) {
            long remoteShoppingItemId = shoppingItem.getRemoteShoppingItemId();
            // For example, a comment with null user info, or with user info whose isOwner() is
            // false, passes false for the flag.
            ShoppingUserInfo userInfo = this.comment.getUserInfo();
            CommentDialogFragment.Companion.show$default(companion, manager, remoteShoppingItemId, userInfo != null && userInfo.isOwner(), this.position, 0L, null, false, 112);
            return Unit.INSTANCE;
        }
        // Without a bound item, an uninitialized-property exception is thrown and no dialog is
        // shown.
        Intrinsics.throwUninitializedPropertyAccessException("currentItem");
        throw null;
    }
}
