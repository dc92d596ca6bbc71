package app.product;

import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

public final class FullImageOnlyListener extends vk.i_2 implements uk.l_2 {
  public final ProductInfoView view;

  public FullImageOnlyListener(ProductInfoView view) {
    super(1);
    this.view = view;
  }

  @Override
  public Object g(Object bitmap) {
    ProductInfoView view = this.view;
    // The bitmap is ignored. The full image refreshes only in FULL_IMAGE_ONLY mode, and in any
    // other mode nothing happens.
    if (view.displayMode == ProductViewMode.FULL_IMAGE_ONLY) {
      view.refreshFullImage();
    }

    return kk.l_2.a;
  }
}
