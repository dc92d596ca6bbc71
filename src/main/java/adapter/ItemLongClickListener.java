/*
 * One long-click listener class serving three owners, chosen by kind at construction. It starts a
 * drag in a DraggableListAdapter or a BrochureOverviewAdapter4, or hands an uncrossed shopping
 * comment to its adapter's onCommentClick. owner and target hold the two objects the chosen branch
 * needs, and onLongClick casts them back. Every branch returns true, which consumes the long
 * click.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.brochure.overview2.BrochureOverviewAdapter4;
import app.shoppinglist.ui.ShoppingCommentAdapter;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * 0 for DraggableListAdapter, 1 for BrochureOverviewAdapter4, 2 for a comment holder; only the
     * constructors set it.
     */
    public final int kind;
    /**
     * The adapter for kinds 0 and 1, but the comment view holder for kind 2.
     */
    public final Object owner;
    /**
     * The view holder to drag for kinds 0 and 1, but the ShoppingCommentAdapter for kind 2.
     */
    public final Object target;

    @Override
    public final boolean onLongClick(View unused) {
        switch (this.kind) {
            case 0: {
                DraggableListAdapter adapter = (DraggableListAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // The helper is null when the adapter was built without a RecyclerView; the long
                // click is still consumed.
                ItemTouchHelper helper = adapter.itemTouchHelper;
                if (helper != null) {
                    helper.startDrag(viewHolder);
                }
                return true;
            }
            case 1: {
                BrochureOverviewAdapter4 adapter = (BrochureOverviewAdapter4) this.owner;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                adapter.itemTouchHelper.startDrag(viewHolder);
                return true;
            }
            // Any kind other than 0 or 1 is treated as the comment case.
            default: {
                ShoppingCommentAdapter.CommentViewHolder viewHolder = (ShoppingCommentAdapter.CommentViewHolder) this.owner;
                ShoppingCommentAdapter adapter = (ShoppingCommentAdapter) this.target;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                ShoppingItemComment comment = viewHolder.comment;
                // Nothing happens for a holder with no comment or for a crossed comment, yet the
                // long click is still consumed.
                if (comment != null && !comment.isCrossed()) {
                    adapter.onCommentClick.invoke(comment);
                }
                return true;
            }
        }
    }

    public ItemLongClickListener(DraggableListAdapter draggableListAdapter, RecyclerView.ViewHolder viewHolder) {
        this.kind = 0;
        this.owner = draggableListAdapter;
        this.target = viewHolder;
    }

    public ItemLongClickListener(ShoppingCommentAdapter.CommentViewHolder commentViewHolder, ShoppingCommentAdapter shoppingCommentAdapter) {
        this.kind = 2;
        this.owner = commentViewHolder;
        this.target = shoppingCommentAdapter;
    }

    public ItemLongClickListener(BrochureOverviewAdapter4 brochureOverviewAdapter4, RecyclerView.ViewHolder viewHolder) {
        this.kind = 1;
        this.owner = brochureOverviewAdapter4;
        this.target = viewHolder;
    }
}
