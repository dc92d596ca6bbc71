/*
 * Passes a loading map to the view's currently-loading listener, together with the first visible
 * page, last visible page and current scale. These values are read when the function is called,
 * and nothing happens when no listener is set.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.BrochureView;

import java.util.Map;

public final class NotifyLoadingMapAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final BrochureView view;

  @Override
  public Object invoke(Object obj) {
    Map map = (Map) obj;
    tf.b_2.h(map, "it");
    kotlin.jvm.functions.Function4 currentlyLoadingListener = this.view.getCurrentlyLoadingListener();
    if (currentlyLoadingListener != null) {
      currentlyLoadingListener.invoke(map, Integer.valueOf(this.view.firstVisiblePage), Integer.valueOf(this.view.lastVisiblePage), Float.valueOf(this.view.scale));
    }
    return kotlin.Unit.INSTANCE;
  }

  public NotifyLoadingMapAction(BrochureView brochureView) {
    super(1);
    this.view = brochureView;
  }
}
