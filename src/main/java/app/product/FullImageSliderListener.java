/*
 * Ignores its single argument and rebinds the view's current product in the FULL_IMG_SLIDER panel
 * state, whatever state the panel was in before.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class FullImageSliderListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ProductInfoView view;

  public FullImageSliderListener(ProductInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object bitmap) {
    ProductInfoView view = this.view;
    view.bindProduct(ProductInfoView.PanelState.FULL_IMG_SLIDER, view.product);
    return kotlin.Unit.INSTANCE;
  }
}
