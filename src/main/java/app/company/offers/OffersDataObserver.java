package app.company.offers;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Any range event routed here scrolls the list back to the top. Positions and counts are ignored.
 */
public final class OffersDataObserver extends RecyclerView.g_2 {
   public final CompanyOffersFragment owner;

   public OffersDataObserver(CompanyOffersFragment owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void e(int positionStart, int itemCount, int payload) {
      CompanyOffersFragment.access$scrollToTop(this.owner);
   }

   @Override
   public void d(int positionStart, int itemCount) {
      CompanyOffersFragment.access$scrollToTop(this.owner);
   }
}
