/*
 * Relays a changed price string to the view's onPriceChanged callback; the getter runs on every
 * call, so a replaced callback takes effect.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class PriceChangedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ShoppingItemInfoView view;

  public PriceChangedListener(ShoppingItemInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    String price = (String) p1;
    view.getOnPriceChanged().invoke(price);
    return kotlin.Unit.INSTANCE;
  }
}
