/*
 * Posted runnable that clears the view's scroll flag and requests a redraw on the next animation
 * frame, so that drawing no longer starts highlight animations because of scrolling.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.BrochureView;

public final class ClearScrollFlagRunnable implements Runnable {
  public final BrochureView view;

  @Override
  public final void run() {
    BrochureView brochureView = this.view;
    brochureView.scrollFlag = false;
    brochureView.postInvalidateOnAnimation();
  }

  public ClearScrollFlagRunnable(BrochureView brochureView) {
    this.view = brochureView;
  }
}
