/*
 * Four-argument callback that decides whether the image-loading progress bar shows. Its inputs are
 * a map from image resolution to the set of page indices still loading, the first and last visible
 * pages, and the zoom scale. It checks only the middle visible page and gives the main brochure
 * progress bar precedence. It records the decision in the fragment's pendingRefresh, which
 * HideImageLoadingRunnable reads when it fires after its delay.
 */
package app.brochure2;

import android.view.View;
import android.widget.ProgressBar;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadingStateUpdater extends Lambda implements Function4 {
  public final FlipToolFragment fragment;
  public final BrochureView view;

  public ImageLoadingStateUpdater(FlipToolFragment fragment, BrochureView view) {
    super(4);
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public Object invoke(Object loadingMap, Object start, Object end, Object zoom) {
    Map loading = (Map) loadingMap;
    int visibleFrom = ((Number) start).intValue();
    int visibleTo = ((Number) end).intValue();
    float zoomScale = ((Number) zoom).floatValue();
    Intrinsics.checkNotNullParameter(loading, "loading");

    // Integer midpoint: visible pages 4 to 7 give 4 + 3/2 = 5.
    int visibleMid = visibleFrom + (visibleTo - visibleFrom) / 2;
    boolean mediumLoading = false;
    // At a zoom of exactly 1.0, both the medium and hi-res sets are checked. Page 0 never counts
    // as medium loading.
    if (zoomScale <= 1.0f) {
      Set medium = (Set) loading.get(ImageResolution.MEDIUM);
      mediumLoading = medium != null && medium.contains(Integer.valueOf(visibleMid)) && visibleMid != 0;
    }

    boolean hiResLoading = false;
    if (zoomScale >= 1.0f) {
      Set hiRes = (Set) loading.get(ImageResolution.HI_RES);
      hiResLoading = hiRes != null && hiRes.contains(Integer.valueOf(visibleMid));
    }
    FlipToolFragment fragment = this.fragment;
    View view = fragment.T;
    View pb_brochure_loading_images = null;
    SydaraProgressBar pb_brochure_loading =
        view == null ? null : (SydaraProgressBar) view.findViewById(R.id.pb_brochure_loading);
    // This is 1 when the main bar exists and its visibility is 0 (VISIBLE). That case wins over
    // both image checks and hides the image bar.
    int brochureLoading =
        (pb_brochure_loading == null || pb_brochure_loading.getVisibility() != 0) ? 0 : 1;

    int display = 1;
    if (brochureLoading != 0) {
      View view2 = fragment.T;
      if (view2 != null) {
        pb_brochure_loading_images = view2.findViewById(R.id.pb_brochure_loading_images);
      }
      ProgressBar pb_brochure_loading_images2 = (ProgressBar) pb_brochure_loading_images;
      if (pb_brochure_loading_images2 != null) {
        pb_brochure_loading_images2.setVisibility(View.GONE);
      }
      display = 0;
    } else if (mediumLoading) {
      View view2 = fragment.T;
      if (view2 != null) {
        pb_brochure_loading_images = view2.findViewById(R.id.pb_brochure_loading_images);
      }
      ProgressBar pb_brochure_loading_images3 = (ProgressBar) pb_brochure_loading_images;
      if (pb_brochure_loading_images3 != null) {
        pb_brochure_loading_images3.setVisibility(View.VISIBLE);
      }
    } else if (hiResLoading) {
      // The bar is left as it is for now. pendingRefresh stays true, so unless a later call clears
      // it, the delayed task shows the bar.
      BrochureView view3 = this.view;
      Runnable runnable = new HideImageLoadingRunnable(fragment);
      view3.postDelayed(runnable, 3000L);
    } else {
      View view2 = fragment.T;
      if (view2 != null) {
        pb_brochure_loading_images = view2.findViewById(R.id.pb_brochure_loading_images);
      }
      ProgressBar pb_brochure_loading_images4 = (ProgressBar) pb_brochure_loading_images;
      if (pb_brochure_loading_images4 != null) {
        pb_brochure_loading_images4.setVisibility(View.GONE);
      }
      display = 0;
    }

    // This is true after the medium and hi-res branches and false after the other two.
    fragment.pendingRefresh = display != 0;
    return Unit.INSTANCE;
  }
}
