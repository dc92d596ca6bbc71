/*
 * Forwards a delete tap to the ProductInfoView's delete listener, passing the product currently
 * bound to that view.
 */
package app.product;

import app.brochure.render.ProductInfo;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class DeleteClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ProductInfoView view;

  public DeleteClickAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object invoke() {
    ProductInfoView view = this.view;
    ProductInfo product = view.product;
    // If no product is bound or no listener is set, the tap is dropped silently and nothing is
    // invoked.
    if (product != null) {
      kotlin.jvm.functions.Function1<ProductInfo, kotlin.Unit> onDeleteClickListener = view.getOnDeleteClickListener();
      if (onDeleteClickListener != null) {
        onDeleteClickListener.invoke(product);
      }
    }

    return kotlin.Unit.INSTANCE;
  }
}
