package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ShoppingItemInfoView;

public final class InfoChangedListener extends vk.i_2 implements uk.l_2 {
  public final ShoppingItemInfoView view;

  public InfoChangedListener(ShoppingItemInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object g(Object p1) {
    String info = (String) p1;
    // The info listener is looked up on every call, so a replaced listener receives later values.
    view.getOnInfoChanged().g(info);
    return kk.l_2.a;
  }
}
