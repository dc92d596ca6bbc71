/*
 * Sends a press on a brochure tag to the view's listeners. Clickable tags go to the overlay click
 * listener, which receives brochure, page, tag, bitmap, bounds and a TRUE flag. Non-clickable tags
 * go to the long-press listener, which receives no page. Listeners are fetched from the view at
 * call time.
 */
package app.brochure.cache;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.BrochureView;

public final class OverlayClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final BrochureTag tag;
  public final BrochureView view;
  public final Brochure brochure;
  public final BrochurePage page;
  public final Bitmap bitmap;
  public final RectF bounds;

  @Override
  public Object invoke() {
    if (this.tag.isClickable()) {
      kotlin.jvm.functions.Function6<Brochure, BrochurePage, BrochureTag, Bitmap, RectF, Boolean, kotlin.Unit> onOverlayClickListener = this.view.getOnOverlayClickListener();
      if (onOverlayClickListener == null) {
        // The result is null when the matching listener is not set; the listener of the other kind
        // is never tried instead.
        return null;
      }
      onOverlayClickListener.invoke(this.brochure, this.page, this.tag, this.bitmap, this.bounds, Boolean.TRUE);
      return kotlin.Unit.INSTANCE;
    }
    // The long-press path is chosen only by the tag not being clickable.
    kotlin.jvm.functions.Function4<Brochure, BrochureTag, Bitmap, RectF, kotlin.Unit> onOverlayLongPressListener = this.view.getOnOverlayLongPressListener();
    if (onOverlayLongPressListener == null) {
      return null;
    }
    onOverlayLongPressListener.invoke(this.brochure, this.tag, this.bitmap, this.bounds);
    return kotlin.Unit.INSTANCE;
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
