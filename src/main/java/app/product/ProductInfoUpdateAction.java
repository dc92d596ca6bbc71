/*
 * Rebinds the captured ProductInfo into the view using previousState, which is read when invoke
 * runs rather than when the action is created.
 */
package app.product;

import app.brochure.render.ProductInfo;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoUpdateAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final ProductInfoView view;
  public final ProductInfo item;

  public ProductInfoUpdateAction(ProductInfoView view, ProductInfo item) {
    super(0);
    this.view = view;
    this.item = item;
  }

  @Override
  public Object invoke() {
    ProductInfoView view = this.view;
    view.bindProduct(view.previousState, item);
    return kotlin.Unit.INSTANCE;
  }
}
