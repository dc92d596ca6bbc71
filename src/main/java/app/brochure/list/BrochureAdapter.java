/*
 * Shows brochure overviews in a RecyclerView. setBrochures wraps each overview in a BrochureItem
 * and submits the list to the base adapter. Each row is a BrochureViewHolder inflated from the
 * latest-brochure layout. Binding stores the brochure on the holder, starts a preview image load
 * whose callback sets the bitmap, and fills the validity text. Taps on the card or the open button
 * reach onBrochureClick through BrochureClickListener, and that callback does nothing until a
 * caller assigns one.
 */
package app.brochure.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import app.brochure.overview.BrochureValidityBinder;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class BrochureAdapter extends DraggableListAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // These casts rely on createItemViewHolder always building a BrochureViewHolder and on
        // setBrochures submitting only BrochureItem entries.
        BrochureViewHolder brochureViewHolder = (BrochureViewHolder) viewHolder;
        ListItem listItem = (ListItem) this.items.get(i);
        BrochureOverview brochureOverview = ((BrochureItem) listItem).brochure;
        // The click listeners read the current brochure from the holder at click time, so it must
        // be stored on every bind; it is null before the first bind.
        brochureViewHolder.brochure = brochureOverview;
        // ImageLoadCallback carries the loaded bitmap back into this holder's image view.
        CompanyLogoViewHolder.loadImageDefault$default(brochureViewHolder, brochureOverview, brochureOverview.getImagePreviewUrl(), null, false, new ImageLoadCallback(brochureViewHolder), 12, null);
        BrochureValidityBinder brochureValidityBinder = BrochureValidityBinder.INSTANCE;
        TextView textView = brochureViewHolder.validityView;
        brochureValidityBinder.bindValidityText(brochureOverview, textView, false);
    }

    public List<BrochureOverview> brochures;
    /**
     * Receives the tapped brochure; the default ignores its argument, so taps before a caller
     * assigns this do nothing.
     */
    public Function1<? super BrochureOverview, Unit> onBrochureClick = NoopBrochureCallback.INSTANCE;

    public BrochureAdapter() {
        super(null, false, 0, 7);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, ListItem listItem) {
        return new BrochureViewHolder(inflate(viewGroup, R.layout.item_shopping_list_latest_brochure));
    }

    public static final class BrochureItem extends ListItem {
        public final BrochureOverview brochure;

        public BrochureItem(BrochureOverview brochureOverview) {
            super(0, false, false, 7);
            this.brochure = brochureOverview;
        }

        /**
         * Two items match only when the other is also a BrochureItem and both brochures have equal
         * ids; any other item type gives false.
         */
        @Override
        public boolean isSameItem(ListItem listItem) {
            long id = this.brochure.getId();
            BrochureItem brochureItem = listItem instanceof BrochureItem ? (BrochureItem) listItem : null;
            return brochureItem != null && id == brochureItem.brochure.getId().longValue();
        }
    }

    public final void setBrochures(List<BrochureOverview> list) {
        this.brochures = list;
        // The list is presized to the input's size, and each overview is wrapped in order.
        List arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (BrochureOverview brochureItem : list) {
            arrayList.add(new BrochureItem(brochureItem));
        }
        submitItems((List) arrayList);
    }

    public final class BrochureViewHolder extends CompanyLogoViewHolder {
        public BrochureOverview brochure;
        public final ImageView imageView;
        public final TextView validityView;

        public BrochureViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_brochure_image);
            FrameLayout findViewById = (CardView) view.findViewById(R.id.card_brochure_image);
            this.validityView = (TextView) view.findViewById(R.id.tv_brochure_validity);
            Button findViewById2 = (MaterialButton) view.findViewById(R.id.btn_open_brochure);
            // Both the image card and the open button get a listener; the second argument only
            // picks the listener's branch, and both branches open the brochure.
            findViewById.setOnClickListener(new BrochureClickListener(this, 0));
            findViewById2.setOnClickListener(new BrochureClickListener(this, 1));
        }

        // The adapter that created this holder, used by the click listeners.
        public BrochureAdapter getAdapter() {
            return BrochureAdapter.this;
        }
    }
}
