package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Brochure row callback that passes both the fragment and the item to the fragment's static
 * toggleFollow. It returns Unit so it fits a Kotlin (BrochureOverview) -> Unit slot.
 */
public final class BrochureSelectedHandler extends Lambda<Unit> implements Function1<BrochureOverview, Unit> {

   public BrochureSelectedHandler(BrochureOverviewFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(BrochureOverview overview) {
      // A null item throws at this check, before toggleFollow is reached.
      Intrinsics.checkNotNullParameter(overview, "item");
      BrochureOverviewFragment.toggleFollow(fragment, overview);
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
