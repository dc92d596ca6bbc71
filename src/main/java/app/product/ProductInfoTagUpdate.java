/*
 * Applies a new title to the bound product's BrochureTag, then refreshes the box title and the
 * toolbar title for the current panel state.
 */
package app.product;

import app.brochure.render.ProductInfo;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoTagUpdate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ProductInfoView view;

  public ProductInfoTagUpdate(ProductInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object p1) {
    String title = (String) p1;
    ProductInfoView view = this.view;
    ProductInfo product = view.product;
    // When no product is bound, the new title is dropped.
    if (product != null) {
      BrochureTag tag = product.brochureTag;
      // The tag is changed in place, so every holder of this BrochureTag object sees the new
      // title.
      tag.title = title;
      view.bindBoxTitle(product.brochure, tag);
      view.bindToolbarTitle(view.getCurrentState(), product);
    }

    return kotlin.Unit.INSTANCE;
  }
}
