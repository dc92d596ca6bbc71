/*
 * Places a decoded bitmap into an offer row's deal image. The cast means a non-Bitmap argument
 * throws ClassCastException.
 */
package app.company.offers;

import android.graphics.Bitmap;

public final class BitmapSetterLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final CompanyOffersAdapter.OfferViewHolder viewHolder;

   public BitmapSetterLambda(CompanyOffersAdapter.OfferViewHolder viewHolder) {
      super(1);
      this.viewHolder = viewHolder;
   }

   @Override
   public Object invoke(Object o) {
      Bitmap it = (Bitmap) o;
      this.viewHolder.dealImage.setImageBitmap(it);
      return kotlin.Unit.INSTANCE;
   }
}
