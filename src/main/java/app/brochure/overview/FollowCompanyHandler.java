package app.brochure.overview;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.notifications.CompanyNotificationsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Company callback that opens CompanyNotificationsDialog on the fragment's child fragment manager.
 * Unlike BrochureIdHandler, which passes one id twice, it passes the company's id and its
 * publisher id, taken from two separate fields.
 */
public final class FollowCompanyHandler extends Lambda<Unit> implements Function1<Company, Unit> {

   public FollowCompanyHandler(BrochureOverviewFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Company company) {
      Intrinsics.checkNotNullParameter(company, "it");
      CompanyNotificationsDialog.show(company.getId(), company.getPublisherId(), fragment.getChildFragmentManager());
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
