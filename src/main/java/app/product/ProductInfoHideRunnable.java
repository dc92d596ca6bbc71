/*
 * Checks the panel state at run time and collapses the MotionLayout container when that state is
 * HIDDEN; animationTargetState is cleared on every run.
 */
package app.product;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

// Hides the container once the panel has ended up hidden.
public final class ProductInfoHideRunnable implements Runnable {
  public final ProductInfoView view;

  public ProductInfoHideRunnable(ProductInfoView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    ProductInfoView view = this.view;
    if (view.getCurrentState() == ProductInfoView.PanelState.HIDDEN) {
      View container = (MotionLayout) view.findViewById(R.id.layout_product_info_container);
      // 8 is View.GONE, so the hidden container also gives up its layout space.
      container.setVisibility(8);
    }

    // This runs even when the panel is not hidden.
    this.view.animationTargetState = null;
  }
}
