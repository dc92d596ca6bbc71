/*
 * Tells the list differ how to compare offers: two rows are the same item when their ids match,
 * and their contents are judged by a helper check on both offers.
 */
package app.company.offers;

import androidx.recyclerview.widget.DiffUtil;

import com.sydara.sydara.v2.company.CompanyOffer;

public final class CompanyOfferDiff {
    public static final DiffUtil.ItemCallback<CompanyOffer> ITEM_CALLBACK = new DiffUtil.ItemCallback<CompanyOffer>() {
        @Override
        public boolean areContentsTheSame(CompanyOffer oldItem, CompanyOffer newItem) {
            tf.b_2.h(oldItem, "oldItem");
            tf.b_2.h(newItem, "newItem");
            return tf.b_2.b(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(CompanyOffer oldItem, CompanyOffer newItem) {
            tf.b_2.h(oldItem, "oldItem");
            tf.b_2.h(newItem, "newItem");
            // Both ids are unboxed, so a null id throws NullPointerException. Ids 42 and 42 count
            // as the same item even when other fields differ.
            return oldItem.getId().longValue() == newItem.getId().longValue();
        }
    };
}
