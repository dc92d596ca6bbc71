/*
 * Zero-argument callback that calls commitItemEdit(false) on the captured ProductInfoView and
 * returns Unit.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ProductInfoView view;

  public ProductRefreshAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public Object invoke() {
    view.commitItemEdit(false);
    return kotlin.Unit.INSTANCE;
  }
}
