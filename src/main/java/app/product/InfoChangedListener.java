/*
 * Relays a changed info string to the view's onInfoChanged callback; the getter runs on every
 * call, so a replaced callback takes effect.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class InfoChangedListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ShoppingItemInfoView view;

  public InfoChangedListener(ShoppingItemInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    String info = (String) p1;
    view.getOnInfoChanged().invoke(info);
    return kotlin.Unit.INSTANCE;
  }
}
