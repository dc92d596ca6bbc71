package app.brochure.overview;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Company callback that asks the fragment's main view model to open the chosen company. It holds
 * the fragment, not the view model, so getMainViewModel is looked up again on each call.
 */
public final class CompanySelectionHandler extends Lambda<Unit> implements Function1<Company, Unit> {

   public CompanySelectionHandler(BrochureOverviewFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Company company) {
      Intrinsics.checkNotNullParameter(company, "it");
      fragment.getMainViewModel().openCompany(company);
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
