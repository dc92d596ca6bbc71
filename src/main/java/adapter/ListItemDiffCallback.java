/*
 * Feeds DiffUtil two ListItem lists. For each compared pair it asks the old item, given the new
 * item, whether they are the same item, whether their content matches, and what payload describes
 * the change.
 */
package adapter;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ListItemDiffCallback extends DiffUtil.Callback {
    public final List<ListItem> newList;
    public final List<ListItem> oldList;

    public ListItemDiffCallback(List<? extends ListItem> oldList, List<? extends ListItem> newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        // Unchecked casts; the lists are only read here.
        this.oldList = (List<ListItem>) oldList;
        this.newList = (List<ListItem>) newList;
    }

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // The rules come from the old item's overrides, not the new item's.
        return this.oldList.get(oldItemPosition).isSameItem(this.newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return this.oldList.get(oldItemPosition).isContentSame(this.newList.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this for matched items whose content differs.
        return this.oldList.get(oldItemPosition).diffPayload(this.newList.get(newItemPosition));
    }
}
