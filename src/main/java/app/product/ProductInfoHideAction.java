package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoHideAction extends vk.i_2 implements uk.a_2 {
  public final ProductInfoView view;

  public ProductInfoHideAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object a() {
    // Uses the default-argument form of hidePanel.
    ProductInfoView.hidePanel$default(view, false, 1);
    return kk.l_2.a;
  }
}
