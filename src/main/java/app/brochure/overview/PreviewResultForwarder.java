/*
 * Final step of the preview stream: each BrochurePreviewItem that gets through the view model's
 * one-second throttle is posted to openBrochureEvent.
 */
package app.brochure.overview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PreviewResultForwarder extends Lambda<Unit> implements Function1<BrochurePreviewItem, Unit> {

   public PreviewResultForwarder(BrochureOverviewViewModel viewModel) {
      super(1);
      this.viewModel = viewModel;
   }

   @Override
   public Unit invoke(BrochurePreviewItem item) {
      viewModel.openBrochureEvent.postValue(item);
      return Unit.INSTANCE;
   }

   public final BrochureOverviewViewModel viewModel;
}
