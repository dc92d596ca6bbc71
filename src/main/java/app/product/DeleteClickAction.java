package app.product;

import app.brochure.render.ProductInfo;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class DeleteClickAction extends vk.i_2 implements uk.a_2 {
  public final ProductInfoView view;

  public DeleteClickAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object a() {
    ProductInfoView view = this.view;
    ProductInfo product = view.product;
    // Passes the bound product to the delete listener. Nothing happens if no product is bound or
    // no listener is set.
    if (product != null) {
      uk.l_2<ProductInfo, kk.l_2> onDeleteClickListener = view.getOnDeleteClickListener();
      if (onDeleteClickListener != null) {
        onDeleteClickListener.g(product);
      }
    }

    return kk.l_2.a;
  }
}
