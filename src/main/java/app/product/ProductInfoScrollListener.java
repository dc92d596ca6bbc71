/*
 * Gesture listener for the product info panel. It reports a down event as handled only while the
 * container is visible. It turns mostly vertical downward drags into a translation of the content
 * layout. The running offset lives in the view's contentTranslationY, and this listener only ever
 * increases it.
 */
package app.product;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.product.ProductInfoView;

public final class ProductInfoScrollListener extends GestureDetector.SimpleOnGestureListener {
  public final ProductInfoView view;

  public ProductInfoScrollListener(ProductInfoView view) {
    super();
    this.view = view;
  }

  @Override
  public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    boolean handled;
    // Mostly vertical downward drags move the content along.
    if (distanceY < 0.0F && Math.abs(distanceY) > Math.abs(distanceX)) {
      ProductInfoView view = this.view;
      // distanceY is negative for a downward drag, so subtracting it grows the offset; e.g.
      // distanceY -12 turns an offset of 30 into 42.
      view.contentTranslationY -= distanceY;
      ((ConstraintLayout) view.findViewById(R.id.layout_product_info_content)).setTranslationY(this.view.contentTranslationY);
      handled = true;
    } else {
      // Upward drags and drags that are mostly horizontal return false and leave the offset
      // unchanged.
      handled = false;
    }

    return handled;
  }

  @Override
  public boolean onDown(MotionEvent event) {
    View container = (MotionLayout) view.findViewById(R.id.layout_product_info_container);
    // 0 is View.VISIBLE, so an INVISIBLE or GONE container makes this return false.
    return container.getVisibility() == 0;
  }
}
