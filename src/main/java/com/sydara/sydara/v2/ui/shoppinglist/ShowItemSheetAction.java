/*
 * Deferred action that opens the comment dialog for the item currently bound to a view holder. It
 * passes only the item's remote id, with false for the flag and 0 for the position, so no specific
 * comment is supplied.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import app.shoppinglist.ui.CommentDialogFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowItemSheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShoppingListAdapter adapter;
    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public ShowItemSheetAction(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        super(0);
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
    }

    @Override
    public Unit invoke() {
        CommentDialogFragment.Companion companion = CommentDialogFragment.Companion;
        // The dialog is hosted by the child fragment manager of the adapter's fragment, which
        // throws if that fragment is not attached.
        FragmentManager manager = this.adapter.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "fragment.childFragmentManager");
        // The item is read at invocation time; if the holder has none bound, an
        // uninitialized-property exception is thrown before any dialog is shown.
        ShoppingItem shoppingItem = this.holder.boundItem;
        if (shoppingItem != null) {
            CommentDialogFragment.Companion.show$default(companion, manager, shoppingItem.getRemoteShoppingItemId(), false, 0, 0L, null, false, 124);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentItem");
        throw null;
    }
}
