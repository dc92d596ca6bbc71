/*
 * Base for the entries of DraggableListAdapter. It carries the view type, whether items of one
 * class can match as the same item, and whether it counts toward the paging limit. It also
 * provides hooks for view holder creation and DiffUtil comparisons.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

public abstract class ListItem {
    public final int viewType;
    /**
     * Only when this is true can isSameItem match two items.
     */
    public final boolean stableIds;
    /**
     * checkLoadMore counts these items to size the next page request.
     */
    public final boolean countsTowardLimit;

    public ListItem() {
        this(0, false, false, 7);
    }

    /** Kotlin callers that pass only the view type: stableIds and countsTowardLimit stay false. */
    public ListItem(int viewType) {
        this(viewType, false, false, 6);
    }

    /** Kotlin callers that pass the view type and stableIds: countsTowardLimit stays false. */
    public ListItem(int viewType, boolean stableIds) {
        this(viewType, stableIds, false, 4);
    }

    /**
     * Bits of i2 replace arguments with defaults: 1 makes the view type 0, 2 clears stableIds, and
     * 4 clears countsTowardLimit.
     */
    public ListItem(int i, boolean z, boolean z2, int i2) {
        i = (i2 & 1) != 0 ? 0 : i;
        z = (i2 & 2) != 0 ? false : z;
        z2 = (i2 & 4) != 0 ? false : z2;
        this.viewType = i;
        this.stableIds = z;
        this.countsTowardLimit = z2;
    }

    /**
     * Returning null makes the adapter fall back to its createItemViewHolder.
     */
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return null;
    }

    public boolean isContentSame(ListItem newItem) {
        Intrinsics.checkNotNullParameter(newItem, "other");
        return true;
    }

    /**
     * True when stableIds is set and both items have the same runtime class. Without stableIds no
     * pair matches, so DiffUtil reports every change as removals and insertions.
     */
    public boolean isSameItem(ListItem newItem) {
        Intrinsics.checkNotNullParameter(newItem, "other");
        return this.stableIds && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(getClass()), Reflection.getOrCreateKotlinClass(newItem.getClass()));
    }

    /**
     * Unit tells DraggableListAdapter to rebind in full instead of doing a partial bind.
     */
    public Object diffPayload(ListItem newItem) {
        Intrinsics.checkNotNullParameter(newItem, "other");
        return Unit.INSTANCE;
    }
}
