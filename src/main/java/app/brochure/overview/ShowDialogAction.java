/*
 * Action that opens CompanyPickerDialog in its ToggleFollowAction mode on the fragment's child
 * fragment manager, so the picker belongs to the overview fragment rather than the activity.
 */
package app.brochure.overview;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.sharing.dialogs.CompanyPickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda<Unit> implements Function0<Unit> {

   public ShowDialogAction(BrochureOverviewFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke() {
      FragmentManager manager = fragment.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
      CompanyPickerDialog.show(manager, CompanyPickerDialog.ActionType.ToggleFollowAction.INSTANCE);
      return Unit.INSTANCE;
   }

   public final BrochureOverviewFragment fragment;
}
