/*
 * Starts a drag the moment a handle view is pressed, for either a DraggableListAdapter or a
 * BrochureOverviewAdapter4, chosen by kind at construction. onTouch casts the owner back and tells
 * its ItemTouchHelper to drag the stored view holder.
 */
package adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.brochure.overview2.BrochureOverviewAdapter4;

import kotlin.jvm.internal.Intrinsics;

public final class ItemTouchListener implements View.OnTouchListener {
    /**
     * 0 for DraggableListAdapter; any other value is read as BrochureOverviewAdapter4.
     */
    public final int kind;
    public final Object owner;
    public final RecyclerView.ViewHolder viewHolder;

    @Override
    public final boolean onTouch(View unused, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0: {
                DraggableListAdapter adapter = (DraggableListAdapter) this.owner;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                // Action 0 is MotionEvent.ACTION_DOWN, so only the first touch starts the drag. A
                // null helper means the adapter has no RecyclerView, and nothing happens.
                if (motionEvent.getAction() == 0) {
                    ItemTouchHelper helper = adapter.itemTouchHelper;
                    if (helper != null) {
                        helper.startDrag(viewHolder);
                    }
                }
                // Returning false leaves the event unconsumed, so the view's other touch handling
                // still receives it.
                return false;
            }
            default: {
                BrochureOverviewAdapter4 adapter = (BrochureOverviewAdapter4) this.owner;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
                if (motionEvent.getAction() == 0) {
                    adapter.itemTouchHelper.startDrag(viewHolder);
                }
                return false;
            }
        }
    }

    public ItemTouchListener(DraggableListAdapter draggableListAdapter, RecyclerView.ViewHolder viewHolder) {
        this.kind = 0;
        this.owner = draggableListAdapter;
        this.viewHolder = viewHolder;
    }

    public ItemTouchListener(BrochureOverviewAdapter4 brochureOverviewAdapter4, RecyclerView.ViewHolder viewHolder) {
        this.kind = 1;
        this.owner = brochureOverviewAdapter4;
        this.viewHolder = viewHolder;
    }
}
