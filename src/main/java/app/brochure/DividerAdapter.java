/*
 * Base adapter whose only row kind is a divider for SpecialHeaderItem, drawn without a background
 * so it works as a plain gap. Any other item throws IllegalStateException unless a subclass
 * handles it before calling up.
 */
package app.brochure;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.DraggableListAdapter;
import adapter.ListItem;

import app.shopping.categories.CategoryAdapter;

import com.sydara.sydara.R;

public abstract class DividerAdapter extends DraggableListAdapter {
    public final class DividerViewHolder extends CategoryAdapter.DividerViewHolder {
        public DividerViewHolder(View itemView) {
            super(itemView);
            // A transparent background leaves only the row's height as space.
            dividerLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public DividerAdapter() {
        super(null, false, 0, 7);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, ListItem item) {
        RecyclerView.ViewHolder viewHolder;
        if (item instanceof CategoryAdapter.SpecialHeaderItem) {
            viewHolder = new DividerViewHolder(inflate(parent, R.layout.item_divider));
            return viewHolder;
        }
        throw new IllegalStateException();
    }
}
