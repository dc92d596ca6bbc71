/*
 * Ends the item edit on the captured ProductInfoView through commitItemEdit(false); its generic
 * types make invoke return Unit directly.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoDismissAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  public final ProductInfoView view;

  public ProductInfoDismissAction(ProductInfoView view) {
    super(0);
    this.view = view;
  }

  @Override
  public kotlin.Unit invoke() {
    view.commitItemEdit(false);
    return kotlin.Unit.INSTANCE;
  }
}
