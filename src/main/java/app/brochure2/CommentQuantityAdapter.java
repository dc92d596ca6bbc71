/*
 * Shows predefined comments as quantity buttons, with a blank spacer row after each group, and
 * marks one comment as selected. setComments flattens the comment groups into CommentItem and
 * SpaceItem entries and submits them to the DraggableListAdapter base. createItemViewHolder picks
 * a layout by item class, and onBindViewHolder fills the comment buttons. scrollToComment looks up
 * a comment text, stores its position in selectedPosition, which binding reads to pick each
 * button's colors, and can scroll the RecyclerView. The last three members forward to the
 * constructor, setComments and scrollToComment.
 */
package app.brochure2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.item.comment.PredefinedCommentGroup;
import com.google.android.material.button.MaterialButton;

import db.t4_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CommentQuantityAdapter extends DraggableListAdapter {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onCommentSelected;
    /**
     * Adapter position of the matched comment, or -1 when there is none; only scrollToComment sets
     * it, and binding reads it.
     */
    public int selectedPosition;

    public final class QuantityViewHolder extends CompanyLogoViewHolder {
        /**
         * Item last bound to this holder, set in onBindViewHolder; the click listener is given
         * both this holder and the adapter.
         */
        public CommentQuantityAdapter.CommentItem item;
        public final MaterialButton quantityButton;

        public QuantityViewHolder(View view) {
            super(view);
            this.quantityButton = (MaterialButton) view.findViewById(R.id.btn_quantity);
            view.setOnClickListener(new DispatchClickListener(this, CommentQuantityAdapter.this));
        }

        /**
         * True gives the text commentTextColor and the outline textColorPrimary3; false gives both
         * of them brochureItemText.
         */
        public final void setHighlighted(boolean z) {
            int i;
            if (z) {
                i = R.color.textColorPrimary3;
            } else {
                i = R.color.brochureItemText;
            }
            MaterialButton materialButton = this.quantityButton;
            materialButton.setTextColor(z ? materialButton.getContext().getColor(R.color.commentTextColor) : materialButton.getContext().getColor(i));
            materialButton.setStrokeColor(materialButton.getContext().getColorStateList(i));
        }
    }

    public static final class SpaceViewHolder extends RecyclerView.ViewHolder {
        public SpaceViewHolder(View view) {
            super(view);
        }
    }

    public CommentQuantityAdapter(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1) {
        super(null, false, 0, 7);
        this.onCommentSelected = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
        // Starting at -1 means no button counts as the selected one until scrollToComment runs.
        this.selectedPosition = -1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        tf.b_2.h(viewHolder, "holder");
        // Spacer holders get no data; only quantity holders are filled.
        if (!(viewHolder instanceof SpaceViewHolder) && (viewHolder instanceof QuantityViewHolder)) {
            QuantityViewHolder quantityViewHolder = (QuantityViewHolder) viewHolder;
            // The item here is a CommentItem, because createItemViewHolder makes a
            // QuantityViewHolder only for CommentItem entries.
            CommentItem commentItem = (CommentItem) this.items.get(i);
            quantityViewHolder.item = commentItem;
            quantityViewHolder.quantityButton.setText(commentItem == null ? null : commentItem.text);
            // The argument is false only for the row at selectedPosition, and every row gets true
            // when selectedPosition is negative. For example, selectedPosition 3 gives row 3 the
            // brochureItemText colors and every other row the highlighted ones.
            quantityViewHolder.setHighlighted(!(this.selectedPosition == quantityViewHolder.getAdapterPosition()) || this.selectedPosition < 0);
        }
    }

    @Override // adapter.DraggableListAdapter
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, ListItem listItem) {
        tf.b_2.h(viewGroup, "parent");
        tf.b_2.h(listItem, "item");
        if (listItem instanceof SpaceItem) {
            return new SpaceViewHolder(inflate2(viewGroup, R.layout.item_space));
        }
        if (listItem instanceof CommentItem) {
            return new QuantityViewHolder(inflate2(viewGroup, R.layout.item_shopping_item_quantity));
        }
        // Any ListItem other than SpaceItem or CommentItem ends here.
        throw new IllegalStateException();
    }

    public static final class CommentItem extends ListItem {
        public final String text;

        public CommentItem(String str) {
            super(1, false, false, 6);
            tf.b_2.h(str, "comment");
            this.text = str;
        }

        @Override // adapter.ListItem
        public boolean isSameItem(ListItem listItem) {
            tf.b_2.h(listItem, "other");
            return listItem instanceof CommentItem;
        }

        @Override // adapter.ListItem
        public Object diffPayload(ListItem listItem) {
            tf.b_2.h(listItem, "other");
            return this;
        }

        @Override // adapter.ListItem
        public boolean isContentSame(ListItem listItem) {
            tf.b_2.h(listItem, "other");
            String str = this.text;
            if (!(listItem instanceof CommentItem)) {
                listItem = null;
            }
            CommentItem commentItem = (CommentItem) listItem;
            return tf.b_2.b(str, commentItem != null ? commentItem.text : null);
        }
    }

    public static final class SpaceItem extends ListItem {
        /**
         * setComments reuses this one instance for every separator row.
         */
        public static final SpaceItem instance = new SpaceItem();

        public SpaceItem() {
            super(0, false, false, 6);
        }

        @Override // adapter.ListItem
        public boolean isSameItem(ListItem listItem) {
            tf.b_2.h(listItem, "other");
            return listItem instanceof SpaceItem;
        }
    }

    /**
     * With z true, the list stays where it is and only selectedPosition changes; with z2 true, the
     * scroll target stays on the match itself.
     */
    public final void scrollToComment(String str, RecyclerView recyclerView, boolean z, boolean z2) {
        String str2;
        tf.b_2.h(str, "preSetContent");
        tf.b_2.h(recyclerView, "recyclerView");
        List<? extends ListItem> list = this.items;
        Iterator<? extends ListItem> it = list.iterator();
        // Every item passed moves i on, spacers included, so after a match i is that item's
        // adapter position; if the list runs out, i becomes -1.
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                ListItem next = it.next();
                if (!(next instanceof CommentItem)) {
                    next = null;
                }
                CommentItem commentItem = (CommentItem) next;
                if (commentItem != null) {
                    str2 = commentItem.text;
                } else {
                    str2 = null;
                }
                if (!tf.b_2.b(str2, str)) {
                    i++;
                } else {
                    break;
                }
            } else {
                i = -1;
                break;
            }
        }
        // The selection is saved before the offset below, so the highlight stays on the match even
        // when the scroll target moves.
        this.selectedPosition = i;
        // Scroll two items above the match so it is not at the very top
        if (i + 2 < t4_2.j(list) && !z2) {
            // For example, a match at position 5 that passes this check with z2 false scrolls to
            // position 3.
            i -= 2;
        }
        if (!z) {
            recyclerView.scrollToPosition(i);
        }
    }

    public final void setComments(List<PredefinedCommentGroup> list) {
        // If the list is null, an empty list is submitted.
        List<ListItem> newItems = new ArrayList<>();
        if (list != null) {
            for (PredefinedCommentGroup predefinedCommentGroup : list) {
                for (String comment : predefinedCommentGroup.getComments()) {
                    newItems.add(new CommentItem(comment));
                }
                // Every group ends in a spacer, the last one included; groups [a, b] and [c] give
                // a, b, spacer, c, spacer.
                newItems.add(SpaceItem.instance);
            }
        }
        submitItems(newItems);
    }

    // Second names under which FlipToolFragment fills the adapter and marks the typed comment.
    @SuppressWarnings("unchecked")
    public CommentQuantityAdapter(CustomCommentTextUpdater onCommentSelected) {
        // The updater is cast to Function1, so it must implement that interface or construction
        // fails with a ClassCastException.
        this((kotlin.jvm.functions.Function1<? super String, kotlin.Unit>) onCommentSelected);
    }

    public final void setCommentGroups(List<PredefinedCommentGroup> groups) {
        setComments(groups);
    }

    /**
     * keepScroll becomes the flag that turns off scrolling, and exact becomes the flag that drops
     * the two-row offset.
     */
    public final void applyFilter(String query, RecyclerView recyclerView, boolean keepScroll, boolean exact) {
        scrollToComment(query, recyclerView, keepScroll, exact);
    }
}
