package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import company.brochure.StoreDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Brochure row callback that opens StoreDialogFragment with the brochure's id, publisher name and
 * publisher logo URL. The dialog is shown on the fragment's child fragment manager, so it belongs
 * to the overview fragment rather than the activity.
 */
public final class BrochurePublisherHandler extends Lambda<Unit> implements Function1<BrochureOverview, Unit> {

   public BrochurePublisherHandler(BrochureOverviewFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(BrochureOverview overview) {
      // A null overview throws here, before any dialog is created.
      Intrinsics.checkNotNullParameter(overview, "it");
      StoreDialogFragment.show(overview.getId(), overview.getPublisherName(), overview.getPublisherLogoUrl(), this.fragment.getChildFragmentManager());
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
