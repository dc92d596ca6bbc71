/*
 * Opens the product details screen for a clicked offer, passing its item id and item-file-detail
 * id, with zeros, false and null for the remaining arguments.
 */
package app.company.offers;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.company.CompanyOffer;

public final class OfferClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final CompanyOffersFragment fragment;

   public OfferClickLambda(CompanyOffersFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object o) {
      CompanyOffer it = (CompanyOffer) o;
      tf.b_2.h(it, "it");
      // requireContext throws if the fragment is detached when the click arrives.
      ProductInfoActivity.Companion.start(ProductInfoActivity.Companion, this.fragment.requireContext(), it.getItemId(), it.getItemFileDetailId(), 0L, 0L, false, null, 120);
      return kotlin.Unit.INSTANCE;
   }
}
