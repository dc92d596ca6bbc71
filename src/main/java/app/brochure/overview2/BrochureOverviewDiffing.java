/*
 * Diff rules for BrochureOverview items used by the adapter's paged differ. Items are matched by
 * id, their contents are compared as whole items, and a list of ChangePayload markers is built so
 * a changed row can be rebound for just those parts.
 */
package app.brochure.overview2;

import androidx.recyclerview.widget.DiffUtil;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.ArrayList;

public final class BrochureOverviewDiffing {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areContentsTheSame(Object first, Object second) {
            BrochureOverview oldItem = (BrochureOverview) first;
            BrochureOverview newItem = (BrochureOverview) second;
            tf.b_2.h(oldItem, "oldItem");
            tf.b_2.h(newItem, "newItem");
            // Contents are judged by comparing the whole items with each other, not field by
            // field.
            return tf.b_2.b(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object first, Object second) {
            BrochureOverview oldItem = (BrochureOverview) first;
            BrochureOverview newItem = (BrochureOverview) second;
            tf.b_2.h(oldItem, "oldItem");
            tf.b_2.h(newItem, "newItem");
            // Ids are unboxed to long, so a null id throws NullPointerException.
            return oldItem.getId().longValue() == newItem.getId().longValue();
        }

        @Override
        public Object getChangePayload(Object first, Object second) {
            BrochureOverview oldItem = (BrochureOverview) first;
            BrochureOverview newItem = (BrochureOverview) second;
            tf.b_2.h(oldItem, "oldItem");
            tf.b_2.h(newItem, "newItem");
            // Example: an item that became followed and got a new header yields
            // [FOLLOWED_STATUS_CHANGE, HEADER]; if only other fields changed, the list is empty
            // rather than null.
            ArrayList arrayList = new ArrayList<>();
            if (oldItem.getFollowed() != newItem.getFollowed()) {
                arrayList.add(BrochureOverviewAdapter.ChangePayload.FOLLOWED_STATUS_CHANGE);
            }
            if (oldItem.getUnread() != newItem.getUnread()) {
                arrayList.add(BrochureOverviewAdapter.ChangePayload.UNREAD_STATUS_CHANGE);
            }
            if (!tf.b_2.b(oldItem.getHeader(), newItem.getHeader())) {
                arrayList.add(BrochureOverviewAdapter.ChangePayload.HEADER);
            }
            return arrayList;
        }
    };
}
