package app.company.offers;

import android.graphics.Bitmap;

/**
 * Callback that shows a decoded bitmap in the offer row's image view.
 */
public final class BitmapSetterLambda extends vk.i_2 implements uk.l_2 {
   public final CompanyOffersAdapter.OfferViewHolder viewHolder;

   public BitmapSetterLambda(CompanyOffersAdapter.OfferViewHolder viewHolder) {
      super(1);
      this.viewHolder = viewHolder;
   }

   @Override
   public Object g(Object o) {
      Bitmap it = (Bitmap) o;
      this.viewHolder.imageView.setImageBitmap(it);
      return kk.l_2.a;
   }
}
