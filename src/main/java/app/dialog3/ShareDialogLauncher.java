/*
 * Creates a dialog fragment from a provider and shows it as a child of a given fragment under a
 * fixed tag. Its arguments bundle holds can_edit_name, which is true when the current user has no
 * display name, followed by the pairs the caller supplies.
 */
package app.dialog3;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.account.UserProfile;

import com.sydara.sydara.v2.user.UserDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.SpreadBuilder;

import kotlin.Pair;

public class ShareDialogLauncher {
   public final kotlin.jvm.functions.Function0<DialogFragment> dialogProvider;
   public final String tag;

   public final void show(Fragment fragment, UserDetails currentUser, kotlin.jvm.functions.Function0<Pair<String, Object>[]> additionalParameters) {
      tf.b_2.h(fragment, "fragment");
      tf.b_2.h(currentUser, "currentUser");
      tf.b_2.h(additionalParameters, "additionalParameters");

      boolean canEditName = UserProfile.UserProfileDefaults.getDisplayName(currentUser, fragment.requireContext(), null, 2, null) == null;
      DialogFragment dialog = this.dialogProvider.invoke();
      SpreadBuilder spread = new SpreadBuilder(2);
      spread.add(new kotlin.Pair<>("can_edit_name", canEditName));
      // Caller pairs are added after can_edit_name, so a caller pair with the same key overwrites
      // it in the bundle.
      spread.addSpread(additionalParameters.invoke());
      kotlin.Pair[] arguments = new kotlin.Pair[spread.size()];
      dialog.setArguments(androidx.core.os.BundleKt.bundleOf((kotlin.Pair[]) spread.toArray(arguments)));
      dialog.show(fragment.getChildFragmentManager(), this.tag);
   }

   public ShareDialogLauncher(String tag, kotlin.jvm.functions.Function0<? extends DialogFragment> dialogProvider) {
      super();
      this.tag = tag;
      this.dialogProvider = (kotlin.jvm.functions.Function0<DialogFragment>) dialogProvider;
   }
}
