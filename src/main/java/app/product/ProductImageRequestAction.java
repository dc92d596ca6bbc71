/*
 * Returns Glide's request manager for the captured ProductInfoView, so loads started through it
 * follow that view's lifecycle.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductImageRequestAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ProductInfoView view;

  public ProductImageRequestAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object invoke() {
    return com.bumptech.glide.Glide.with(view);
  }
}
