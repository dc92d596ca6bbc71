/*
 * Tells a GridLayoutManager how many spans each brochure overview item covers. It maps the
 * adapter's view type for a position to a BrochureViewType through the fragment's brochure lookup
 * table and uses that type's span count.
 */
package app.brochure.overview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.v2.brochure.BrochureViewType;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import java.util.Map;

public final class BrochureSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BrochureOverviewFragment fragment;

    public BrochureSpanSizeLookup(BrochureOverviewFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public int getSpanSize(int position) {
        Integer spanSize = null;

        // The adapter may not be set yet. Then, like a view type with no table entry, the item
        // gets one span.
        RecyclerView.Adapter viewAdapter = fragment.adapter;
        if (viewAdapter != null) {
            int viewType = viewAdapter.getItemViewType(position);

            Map<Integer, BrochureViewType> definedViewTypes = fragment.getBrochureLookup().typeById;
            BrochureViewType brochureViewType = (BrochureViewType) definedViewTypes.get(viewType);
            if (brochureViewType != null) {
                // For example, a view type whose BrochureViewType has span count 2 fills two grid
                // columns.
                spanSize = brochureViewType.getSpanCount();
            }
        }

        if (spanSize == null) {
            // Unknown view types take a single span.
            spanSize = 1;
        }

        return spanSize;
    }

}
