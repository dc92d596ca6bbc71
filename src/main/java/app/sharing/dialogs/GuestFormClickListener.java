package app.sharing.dialogs;

import android.view.View;
import android.widget.EditText;

import app.common.ViewExtensionsKt;
import app.ui.account.AccountSettingsViewModel;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;

/**
 * kind 0 only calls V0. Any other kind validates both name fields and, if they pass, saves the
 * trimmed names through the view model.
 */
public final class GuestFormClickListener  implements View.OnClickListener {

	public final int kind;

	public final GuestNameDialog dialog;

	@Override
	public final void onClick(View view) {
		int i10 = kind;
		if (i10 == 0) {
			GuestNameDialog this$0 = dialog;
			GuestNameDialog.Companion result = GuestNameDialog.COMPANION;
			tf.b_2.h(this$0, "this$0");
			this$0.dismiss();
		} else {
			GuestNameDialog this$02 = dialog;
			GuestNameDialog.Companion result2 = GuestNameDialog.COMPANION;
			{
				tf.b_2.h(this$02, "this$0");
				View t = this$02.getView();
				// Both name fields must pass validation before the name is saved.
				if (((CustomTextInputLayout) (t == null ? null : t.findViewById(R.id.input_guest_first_name))).validateRequired()) {
					t = this$02.getView();
					// The last-name check runs only after the first name passes.
					if (((CustomTextInputLayout) (t == null ? null : t.findViewById(R.id.input_guest_last_name))).validateRequired()) {
						AccountSettingsViewModel view_model = this$02.getViewModel();
						View t2 = this$02.getView();
						// The names are trimmed before they are saved.
						String first_name = ViewExtensionsKt.getTrimmedText((EditText) (t2 == null ? null : t2.findViewById(R.id.et_guest_first_name)));
						t = this$02.getView();
						String last_name = ViewExtensionsKt.getTrimmedText((EditText) (t == null ? null : t.findViewById(R.id.et_guest_last_name)));
						view_model.changeName(first_name, last_name);
					}
				}
			}
		}
	}


	public GuestFormClickListener(GuestNameDialog dialog0, int i) {
		super();
		kind = i;
		dialog = dialog0;
	}
}
