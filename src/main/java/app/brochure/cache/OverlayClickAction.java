package app.brochure.cache;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.BrochureView;

/**
 * No-argument callback that passes an overlay tap to the view's listeners.
 */
public final class OverlayClickAction extends vk.i_2 implements uk.a_2 {
  public final BrochureTag tag;
  public final BrochureView view;
  public final Brochure brochure;
  public final BrochurePage page;
  public final Bitmap bitmap;
  public final RectF bounds;

  @Override
  public Object a() {
    // Clickable tags go to the click listener with a final TRUE argument. Other tags go to the
    // long-press listener, which gets no page.
    if (this.tag.isClickable()) {
      uk.t_2<Brochure, BrochurePage, BrochureTag, Bitmap, RectF, Boolean, kk.l_2> onOverlayClickListener = this.view.getOnOverlayClickListener();
      // Returns null instead of the normal result when no listener is set.
      if (onOverlayClickListener == null) {
        return null;
      }
      onOverlayClickListener.c(this.brochure, this.page, this.tag, this.bitmap, this.bounds, Boolean.TRUE);
      return kk.l_2.a;
    }
    uk.r_2<Brochure, BrochureTag, Bitmap, RectF, kk.l_2> onOverlayLongPressListener = this.view.getOnOverlayLongPressListener();
    if (onOverlayLongPressListener == null) {
      return null;
    }
    onOverlayLongPressListener.i(this.brochure, this.tag, this.bitmap, this.bounds);
    return kk.l_2.a;
  }

  public OverlayClickAction(BrochureTag brochureTag, BrochureView brochureView, Brochure brochure, BrochurePage brochurePage, Bitmap bitmap, RectF rectF) {
    super(0);
    this.tag = brochureTag;
    this.view = brochureView;
    this.brochure = brochure;
    this.page = brochurePage;
    this.bitmap = bitmap;
    this.bounds = rectF;
  }
}
