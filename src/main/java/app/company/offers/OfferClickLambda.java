package app.company.offers;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.company.CompanyOffer;

public final class OfferClickLambda extends vk.i_2 implements uk.l_2 {
   public final CompanyOffersFragment fragment;

   public OfferClickLambda(CompanyOffersFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object g(Object o) {
      CompanyOffer it = (CompanyOffer) o;
      tf.b_2.h(it, "it");
      // Opens product info for the offer's item and file detail. 120 = 8+16+32+64 sends both 0L
      // values, false and null to their defaults.
      ProductInfoActivity.Companion.start$default(ProductInfoActivity.companion, this.fragment.t0(), it.getItemId(), it.getItemFileDetailId(), 0L, 0L, false, null, 120);
      return kk.l_2.a;
   }
}
