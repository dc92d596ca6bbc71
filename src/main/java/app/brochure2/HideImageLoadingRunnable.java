/*
 * Task that ImageLoadingStateUpdater posts three seconds after it sees hi-res loading. When it
 * runs, it shows the image-loading bar if pendingRefresh is still true and sets it GONE otherwise.
 * It does nothing if T or the bar is absent.
 */
package app.brochure2;

import android.view.View;

import com.sydara.sydara.R;

public final class HideImageLoadingRunnable implements Runnable {
  public final FlipToolFragment fragment;

  public HideImageLoadingRunnable(FlipToolFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    FlipToolFragment fragment = this.fragment;
    View view = fragment.T;
    View pb_brochure_loading_images = view == null ? null :
        view.findViewById(R.id.pb_brochure_loading_images);

    if (pb_brochure_loading_images != null) {
      pb_brochure_loading_images.setVisibility(fragment.pendingRefresh ? View.VISIBLE : View.GONE);
    }
  }
}
