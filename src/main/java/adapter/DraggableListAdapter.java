/*
 * Base RecyclerView adapter for a list of ListItem values that can be reordered by dragging and
 * paged through a load-more callback. setItems swaps in the list, indexes one item per view type
 * for onCreateViewHolder, and dispatches a DiffUtil result built from ListItem's own comparison
 * methods. When a RecyclerView is given, an ItemTouchHelper with a DragAndSwipeCallback reports
 * moves back to onItemMoved and onDragEnded, and views wired through attachDragListener start the
 * drag. Every bind runs checkLoadMore, which calls onLoadMore near the loading end and then waits
 * until setItems arms it again.
 */
package adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.collections.EmptySet;

import kotlin.NotImplementedError;
import kotlin.Unit;

import db.ArrayExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public abstract class DraggableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DragListener {
    /**
     * Number of countsTowardLimit items at the previous checkLoadMore pass. A later pass requests
     * more only if the count has not fallen below it.
     */
    public int lastCounted;
    /**
     * Set by setItems when paging is on and cleared after one full checkLoadMore pass, so at most
     * one request goes out per item list.
     */
    public boolean needsLoad;
    public Function1<? super Integer, Unit> onLoadMore;
    public final int pageSize;
    public final boolean reverseOrder;
    public List<? extends ListItem> items;
    /**
     * One item per view type, the last of that type in items; onCreateViewHolder uses it to build
     * holders.
     */
    public Map<Integer, ? extends ListItem> itemsByType;
    /**
     * Null when no RecyclerView was given, and then drags never start.
     */
    public final ItemTouchHelper itemTouchHelper;
    /**
     * Set by every onItemMoved and cleared in onDragEnded, so onDragStateChanged learns whether
     * the finished drag reordered anything.
     */
    public boolean hasMoved;

    /**
     * Bits of fullFlag replace arguments with defaults: 1 drops view, 2 sets reverseOrder to
     * false, and 4 sets pageSize to 0. For example, flag 6 from the one-argument constructor keeps
     * view but turns off reverse order and paging.
     */
    public DraggableListAdapter(RecyclerView view, boolean reverseOrder, int pageSize, int fullFlag) {
        if ((fullFlag & 1) != 0) {
            view = null;
        }
        //defaults to false
        boolean bReverseOrder = (fullFlag & 2) != 0 ? false : reverseOrder;
        int iPageSize = (fullFlag & 4) != 0 ? 0 : pageSize;
        this.reverseOrder = bReverseOrder;
        this.pageSize = iPageSize;
        this.onLoadMore = NoOpIntConsumer.INSTANCE;
        this.needsLoad = true;
        this.items = EmptyList.INSTANCE;
        this.itemsByType = MapsKt.emptyMap();
        ItemTouchHelper helper = null;
        if (view != null) {
            // getDraggableViewTypes is called here, during the superclass constructor, so an
            // override runs before its own class's fields are initialized.
            Set<Integer> draggableViews = getDraggableViewTypes();
            Intrinsics.checkNotNullParameter(view, "recyclerView");
            Intrinsics.checkNotNullParameter(this, "listener");
            Intrinsics.checkNotNullParameter(draggableViews, "draggableViewTypes");
            // A target whose view type is in the draggable set accepts drops from holders of any
            // view type.
            DragAndSwipeCallback callback = new DragAndSwipeCallback(this, new Function1() {
                @Override
                public final Object invoke(Object object) {
                    RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) object;
                    Intrinsics.checkNotNullParameter(vh, "it");
                    return draggableViews.contains(vh.getItemViewType());
                }
            });
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(view);
            helper = itemTouchHelper;
        }
        this.itemTouchHelper = helper;
    }

    /** With dragging on (when view is given), in list order, without paging. */
    public DraggableListAdapter(RecyclerView view) {
        this(view, false, 0, 6);
    }

    /**
     * No drag support, list order, no paging.
     */
    public DraggableListAdapter() {
        this(null, false, 0, 7);
    }

    /**
     * Bit 4 of fullFlag sets longClick to false, so the drag starts on touch-down; object is
     * ignored.
     */
    public static void attachDragListenerDefault(DraggableListAdapter adapter, View view, RecyclerView.ViewHolder viewHolder, boolean longClick,
                                                 int fullFlag, Object object) {
        if ((fullFlag & 4) != 0) {
            longClick = false;
        }

        adapter.attachDragListener(view, viewHolder, longClick);
    }

    /**
     * Fallback when the item's createViewHolder returns null. It throws, so a subclass must either
     * override it or have each ListItem build its own holder.
     */
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(item, "item");
        throw new NotImplementedError();
    }

    /**
     * Asks for the next page when a bind comes near the loading end. Nothing happens without
     * paging, or when the item count is not a multiple of pageSize (for example, 45 items with
     * pageSize 20). With pageSize 20, 40 items and position 38, 40 - 38 = 2 < 3, so it proceeds.
     * If all 40 items count and lastCounted is 0, onLoadMore gets 60.
     */
    public final void checkLoadMore(int position) {
        int itemCount = getItemCount();
        if (this.pageSize == 0 || itemCount % this.pageSize > 0) {
            return;
        }
        // Only load more when the bound position is within three items of the loading end.
        if (!(this.reverseOrder ? position < 3 : itemCount - position < 3) || !this.needsLoad) {
            return;
        }
        List<? extends ListItem> list = this.items;
        int counted = 0;
        if ((list instanceof Collection) && list.isEmpty()) {
            counted = 0;
        } else {
            Iterator<? extends ListItem> iterator = list.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                // Counts only items flagged countsTowardLimit; the negative test catches int
                // overflow of the counter.
                if (iterator.next().countsTowardLimit && ++counted < 0) {
                    ArrayExtensionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
        // If fewer items count than at the last pass, no request is made, though lastCounted and
        // needsLoad are still updated.
        if (counted >= this.lastCounted) {
            Function1<? super Integer, Unit> onLoadMore = this.onLoadMore;
            onLoadMore.invoke(Integer.valueOf(this.pageSize + counted));
        }
        this.lastCounted = counted;
        this.needsLoad = false;
    }

    public final void setItems(List<? extends ListItem> items) {
        // The callback must capture the old list before items is replaced, because DiffUtil
        // compares the two afterwards.
        ListItemDiffCallback diffCallback = new ListItemDiffCallback(this.items, items);
        this.items = items;
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(items, 10));
        // Presized for the item count, never below 16 buckets.
        Map<Integer, ListItem> byType = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (ListItem item : items) {
            // A later item of the same view type overwrites an earlier one.
            byType.put(item.viewType, item);
        }
        this.itemsByType = byType;
        // A new list re-arms checkLoadMore, but only when paging is on.
        this.needsLoad = this.pageSize > 0;
        // Subclass hook that runs with the new list in place but before any change notification
        // goes out.
        onItemsChanged();
        // detectMoves is true, so reordered items are reported as moves rather than as removals
        // plus insertions.
        DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    /** The setItems of the adapters' callers (CompanyListAdapter, CompanyOrderAdapter, CompanyBrochureAdapter). */
    public final void submitItems(List<? extends ListItem> items) {
        setItems(items);
    }

    public Set<Integer> getDraggableViewTypes() {
        return EmptySet.INSTANCE;
    }

    /**
     * Unchecked cast: a wrong T fails only where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public final <T extends ListItem> T getItem(int position) {
        return (T) this.items.get(position);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).viewType;
    }

    @Override
    public final void onDragEnded() {
        // Reports whether any move happened since the last drag ended, then resets the flag for
        // the next drag.
        onDragStateChanged(this.hasMoved);
        this.hasMoved = false;
    }

    public void onDragStateChanged(boolean reorderOccurred) {
    }

    /**
     * Moves the item at fromPosition to toPosition by swapping it one step at a time, which shifts
     * the items in between by one. From 1 to 3 it swaps (1,2) then (2,3); from 3 to 1 it swaps
     * (3,2) then (2,1). Collections.swap sets elements in place, so items must be mutable. Equal
     * positions swap nothing but still notify.
     */
    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        int i;
        this.hasMoved = true;
        if (fromPosition < toPosition) {
            if (fromPosition < toPosition) {
                i = fromPosition;
                do {
                    int i2 = i + 1;
                    Collections.swap(this.items, i, i2);
                    i = i2;
                } while (i < toPosition);
            }
        } else if (toPosition + 1 <= fromPosition) {
            i = fromPosition;
            do {
                Collections.swap(this.items, i, i - 1);
                if (i == toPosition + 1) {
                    break;
                }
                i--;
            } while (true);
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    public void onItemsChanged() {
    }

    /**
     * The default ignores payloads and does a full bind.
     */
    public void onPartialBind(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    /** inflate under the name the item view holders of several adapters call it by. */
    public final View inflate2(ViewGroup parent, int resId) {
        return inflate(parent, resId);
    }

    public final View inflate(ViewGroup parent, int resId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026layoutRes, parent, false)");
        return view;
    }

    /**
     * With themedLongClick a long press starts the drag; otherwise the drag starts as soon as
     * dragView is touched.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void attachDragListener(View dragView, RecyclerView.ViewHolder viewHolder, boolean themedLongClick) {
        Intrinsics.checkNotNullParameter(dragView, "dragView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        if (themedLongClick) {
            dragView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));
        } else {
            dragView.setOnTouchListener(new ItemTouchListener(this, viewHolder));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        checkLoadMore(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The default ListItem.diffPayload yields a single Unit, which carries no partial data.
        // Those binds, like empty payloads, take the full path.
        if (!payloads.isEmpty() && (payloads.size() != 1 || !(payloads.get(0) instanceof Unit))) {
            onPartialBind(holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
        // When the base two-argument bind has already run checkLoadMore, this repeat returns
        // early, unless onLoadMore changed the list in between. Either the same position test
        // fails again, or needsLoad was just cleared.
        checkLoadMore(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The prototype item for this view type comes from the current list; a view type with no
        // item in it throws IllegalStateException.
        ListItem item = this.itemsByType.get(viewType);
        if (item == null) {
            throw new IllegalStateException();
        }
        RecyclerView.ViewHolder holder = item.createViewHolder(parent);
        return holder != null ? holder : createItemViewHolder(parent, item);
    }
}
