package app.dialog3;

import androidx.fragment.app.l_2;
import androidx.fragment.app.n_2;

import app.account.UserProfile;

import com.sydara.sydara.v2.user.UserDetails;

import java.util.ArrayList;

import k0.e_2;

import kotlin.Pair;

public class ShareDialogLauncher {
   public final uk.a_2<l_2> dialogProvider;
   public final String tag;

   public final void show(n_2 fragment, UserDetails currentUser, uk.a_2<Pair<String, Object>[]> additionalParameters) {
      tf.b_2.h(fragment, "fragment");
      tf.b_2.h(currentUser, "currentUser");
      tf.b_2.h(additionalParameters, "additionalParameters");

      // The name can be edited only when the user has no display name yet.
      boolean canEditName = UserProfile.UserProfileDefaults.getDisplayName(currentUser, fragment.t0(), (uk.a_2) null, 2, (Object) null) == null;
      // Each show call gets a new dialog from dialogProvider.
      l_2 dialog = this.dialogProvider.a();
      // can_edit_name goes in first, followed by the extra pairs in the order given.
      e_2 spread = new e_2(2);
      ((ArrayList) spread.o).add(new kk.f_2<>("can_edit_name", canEditName));
      spread.i(additionalParameters.a());
      kk.f_2[] arguments = new kk.f_2[((ArrayList) spread.o).size()];
      dialog.z0(e.a_2.a((kk.f_2[]) ((ArrayList) spread.o).toArray(arguments)));
      dialog.U0(fragment.p(), this.tag);
   }

   public ShareDialogLauncher(String tag, uk.a_2<? extends l_2> dialogProvider) {
      super();
      this.tag = tag;
      this.dialogProvider = (uk.a_2<l_2>) dialogProvider;
   }
}
