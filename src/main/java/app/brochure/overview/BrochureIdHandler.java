/*
 * Function1 that turns a numeric id into a long and opens CompanyNotificationsDialog on the
 * fragment's child fragment manager, passing that one value as both of the dialog's first two
 * arguments.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.notifications.CompanyNotificationsDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrochureIdHandler extends Lambda<Unit> implements Function1<Number, Unit> {

   public BrochureIdHandler(BrochureOverviewFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(Number value) {
      // Any Number subtype is accepted; longValue drops a fractional part, so 12.9 becomes 12.
      long id = value.longValue();
      CompanyNotificationsDialog.show(id, id, fragment.getChildFragmentManager());
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
