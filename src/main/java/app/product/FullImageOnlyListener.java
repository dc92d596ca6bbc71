/*
 * Ignores its single argument and refreshes the full image of the captured ProductInfoView.
 */
package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

public final class FullImageOnlyListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ProductInfoView view;

  public FullImageOnlyListener(ProductInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object invoke(Object bitmap) {
    ProductInfoView view = this.view;
    // In any other display mode the call does nothing, so other layouts are left untouched.
    if (view.displayMode == ProductViewMode.FULL_IMAGE_ONLY) {
      view.refreshFullImage();
    }

    return kotlin.Unit.INSTANCE;
  }
}
