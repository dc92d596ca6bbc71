/*
 * Connects ItemTouchHelper to a DragListener. It allows vertical dragging without swiping, reports
 * each accepted move as adapter positions, and reports the end of a drag by tracking the last
 * action state.
 */
package adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DragAndSwipeCallback extends ItemTouchHelper.Callback {
    /**
     * Decides whether a holder of a different view type may serve as a drop target.
     */
    public final Function1 canDrag;
    public final DragListener listener;
    public int lastState;

    public DragAndSwipeCallback(DragListener dragListener, Function1 canDrag) {
        this.listener = dragListener;
        this.canDrag = canDrag;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // A move is accepted between holders of the same view type, or onto any target that
        // canDrag approves. Returning true tells ItemTouchHelper the move happened.
        if ((viewHolder.getItemViewType() == target.getItemViewType() || ((Boolean) this.canDrag.invoke(target)).booleanValue())) {
            listener.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag up and down, no swipe.
        return 196611;
    }

    /**
     * In ItemTouchHelper, action state 2 is dragging and 0 is idle, so onDragEnded fires only on
     * the step from dragging back to idle. lastState keeps the previous state for that test.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (this.lastState == 2 && actionState == 0) {
            listener.onDragEnded();
        }
        this.lastState = actionState;
    }
}
