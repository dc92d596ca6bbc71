/*
 * Base DiffUtil callback over two lists addressed by position: sizes come from the stored lists,
 * content checks pass the paired items to b_2.b, and subclasses supply areItemsTheSame.
 */
package ui.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import tf.b_2;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    public final List<T> oldItems;
    public final List<T> newItems;

    public enum ChangeType {
        FOLLOWED_STATUS_CHANGE,
        COMPANY_REGION_CHANGE
    }
    public ListDiffCallback(List<? extends T> oldItems, List<? extends T> newItems) {
        // The lists are stored as given, not copied, so they must not change while a diff runs.
        this.oldItems = (List<T>) oldItems;
        this.newItems = (List<T>) newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }


    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return b_2.b(
                this.oldItems.get(oldItemPosition),
                this.newItems.get(newItemPosition));
    }
}
