/*
 * Copies the view's current fling state into wasFlinging and requests a redraw, so overlay drawing
 * counts flinging only while both flags are true.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.BrochureView;

public final class SyncLayoutRunnable implements Runnable {
  public final BrochureView view;

  @Override
  public final void run() {
    BrochureView brochureView = this.view;
    brochureView.wasFlinging = brochureView.isFlinging;
    brochureView.postInvalidateOnAnimation();
  }

  public SyncLayoutRunnable(BrochureView brochureView) {
    this.view = brochureView;
  }
}
