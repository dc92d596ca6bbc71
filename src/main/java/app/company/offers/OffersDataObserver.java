/*
 * Scrolls the offers list back to the top when the adapter reports inserted or moved ranges, so
 * newly loaded or reordered offers show from their start; changes and removals are ignored.
 */
package app.company.offers;

import androidx.recyclerview.widget.RecyclerView;

public final class OffersDataObserver extends RecyclerView.AdapterDataObserver {
   public final CompanyOffersFragment owner;

   public OffersDataObserver(CompanyOffersFragment owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onItemRangeMoved(int positionStart, int itemCount, int payload) {
      CompanyOffersFragment.Companion.scrollToTop(this.owner);
   }

   @Override
   public void onItemRangeInserted(int positionStart, int itemCount) {
      CompanyOffersFragment.Companion.scrollToTop(this.owner);
   }
}
