/*
 * Routes a checked-state change from one of several unrelated screens to that screen's own
 * handler. The constructor overload used fixes the type code and stores the owner in target, and
 * onCheckedChanged switches on that code and casts target back to the matching class. Depending on
 * the owner, the new state is stored in brochure view-model state, passed to a guest setting, used
 * to show or mask two password fields, saved as a notification preference, or used to select a
 * picker row. Each constructor sets type and target together, so the cast in each case matches the
 * stored object.
 */
package app.brochure.cache;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;
import com.google.android.material.textfield.TextInputEditText;

import account.ShopTogetherFragment;
import app.valranix.ValraNixFragment;
import app.notifications.NotificationPreferenceViewModel;
import app.sharing.dialogs.ShoppingListPickerAdapter;
import app.tasks.SetPreferenceAction;
import app.tasks.UserDetailsObserver;
import app.ui.account.ChangePasswordFragment;
import app.ui.account.ResetPasswordDialog;
import app.brochure2.BrochureViewModel;

public final class FlipToolCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which handler runs; target is the matching owner.
    public final int type;
    /**
     * Held as Object so that one listener class can serve all six owners; onCheckedChanged casts
     * it back according to type.
     */
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        boolean checked = z;
        Object obj = this.target;
        switch (type) {
            case 0:
                FlipToolActivity this$0 = (FlipToolActivity) obj;
                BrochureViewModel brochureViewModel = this$0.brochureViewModel;
                // Case 0 stores the switch state as the brochure view model's mark-clickable
                // state.
                brochureViewModel.getMarkClickableState().setValue(checked);
                return;
            case 1:
                ValraNixFragment this$02 = (ValraNixFragment) obj;
                this$02.getViewModel().guestsEnabled.m(checked);
                return;
            case 2:
                Fragment this$03 = (ChangePasswordFragment) obj;
                View toggleVisibility;
                // Checked shows both password fields in plain text by clearing their
                // transformation method. Unchecked masks them again with a new
                // PasswordTransformationMethod for each field. Each field is found through the
                // fragment's root view.
                if (checked) {
                    toggleVisibility = this$03.getView();
                    ((TextInputEditText) (toggleVisibility == null ? null : toggleVisibility.findViewById(R.id.et_confirm_password))).setTransformationMethod(null);
                    toggleVisibility = this$03.getView();
                    ((TextInputEditText) (toggleVisibility == null ? null : toggleVisibility.findViewById(R.id.et_new_password))).setTransformationMethod(null);
                    return;
                }
                toggleVisibility = this$03.getView();
                ((TextInputEditText) (toggleVisibility == null ? null : toggleVisibility.findViewById(R.id.et_confirm_password))).setTransformationMethod(new PasswordTransformationMethod());
                toggleVisibility = this$03.getView();
                ((TextInputEditText) (toggleVisibility == null ? null : toggleVisibility.findViewById(R.id.et_new_password))).setTransformationMethod(new PasswordTransformationMethod());
                return;
            case 3:
                // Same show-or-mask logic as case 2, applied to the reset dialog's confirm and new
                // password fields, which use the same view ids.
                Fragment this$04 = (ResetPasswordDialog) obj;
                View toggleVisibility2;
                if (checked) {
                    toggleVisibility2 = this$04.getView();
                    ((TextInputEditText) (toggleVisibility2 == null ? null : toggleVisibility2.findViewById(R.id.et_confirm_password))).setTransformationMethod(null);
                    toggleVisibility2 = this$04.getView();
                    ((TextInputEditText) (toggleVisibility2 == null ? null : toggleVisibility2.findViewById(R.id.et_new_password))).setTransformationMethod(null);
                    return;
                }
                toggleVisibility2 = this$04.getView();
                ((TextInputEditText) (toggleVisibility2 == null ? null : toggleVisibility2.findViewById(R.id.et_confirm_password))).setTransformationMethod(new PasswordTransformationMethod());
                toggleVisibility2 = this$04.getView();
                ((TextInputEditText) (toggleVisibility2 == null ? null : toggleVisibility2.findViewById(R.id.et_new_password))).setTransformationMethod(new PasswordTransformationMethod());
                return;
            case 4:
                ShopTogetherFragment this$05 = (ShopTogetherFragment) obj;
                NotificationPreferenceViewModel shopViewModel = (NotificationPreferenceViewModel) this$05.notificationViewModel.getValue();
                UserDetailsObserver userDetailsObserver = shopViewModel.repository;
                // The preference update is built from the repository and the new state, and the
                // handle that comes back is added to the view model's disposables next to its
                // other subscriptions.
                shopViewModel.disposables.add(fk.a_2.f(userDetailsObserver.observe(new SetPreferenceAction(userDetailsObserver, checked)), null, null, 3));
                return;
            default:
                boolean isChecked = z;
                ShoppingListPickerAdapter.PickerViewHolder this$06 = (ShoppingListPickerAdapter.PickerViewHolder) obj;
                // Only a check selects the row; an uncheck does nothing here.
                if (isChecked) {
                    this$06.selectIfChanged();
                    return;
                }
                return;
        }
    }

    public FlipToolCheckedListener(FlipToolActivity activity) {
        type = 0;
        target = activity;
    }

    public FlipToolCheckedListener(ShoppingListPickerAdapter.PickerViewHolder holder) {
        // Type 5 has no case label of its own and is handled by the default branch.
        type = 5;
        target = holder;
    }

    public FlipToolCheckedListener(ValraNixFragment fragment) {
        type = 1;
        target = fragment;
    }

    public FlipToolCheckedListener(ChangePasswordFragment fragment) {
        type = 2;
        target = fragment;
    }

    public FlipToolCheckedListener(ResetPasswordDialog dialog) {
        type = 3;
        target = dialog;
    }

    public FlipToolCheckedListener(ShopTogetherFragment fragment) {
        type = 4;
        target = fragment;
    }
}
