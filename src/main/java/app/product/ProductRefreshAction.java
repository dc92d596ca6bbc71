package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

/**
 * Runs the view's update each time this callback is invoked.
 */
public final class ProductRefreshAction extends vk.i_2 implements uk.a_2 {
  public final ProductInfoView view;

  public ProductRefreshAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object a() {
    view.update();
    return kk.l_2.a;
  }
}
