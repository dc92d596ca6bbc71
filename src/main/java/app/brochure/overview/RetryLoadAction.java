package app.brochure.overview;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Retry action for the overview fragment: it passes Unit to the overview view model's reloadEvent
 * through its j method. The view model is looked up from the fragment on each call rather than
 * held.
 */
public final class RetryLoadAction extends Lambda<Unit> implements Function0<Unit> {

   public RetryLoadAction(BrochureOverviewFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke() {
      BrochureOverviewFragment overviewFragment = this.fragment;
      overviewFragment.getOverviewViewModel().reloadEvent.j(Unit.INSTANCE);
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
