package app.brochure.overview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;

/**
 * Spacing for the DISCOVER overview, whose view types are layout ids: every full-width block
 * (any row but the header at position 0 and the single-span discover cells) gets a free band of
 * spacing pixels above it, so the blocks read as sections.
 */
public final class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SectionHeaderDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position <= 0 || adapter == null) {
            return;
        }
        if (adapter.getItemViewType(position) != R.layout.item_brochure_discover) {
            outRect.top = this.spacing;
        }
    }
}
