/*
 * Turns a click on one of the account screen buttons into an action chosen by the integer code
 * given at construction. AccountInfoFragment.setupListeners creates one instance per button, with
 * codes 0 to 6. Codes 0 to 4 open a dialog through the fragment's parent FragmentManager. Code 5
 * goes back and reloads the user details, and any other code sets the sign-out event on the
 * activity-scoped EventViewModel.
 */
package account;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.account.AccountSettingsViewModel;
import app.ui.account.ChangeEmailDialog;
import app.ui.account.ChangeNameDialog;
import app.ui.account.ChangePasswordFragment;
import app.ui.account.ChangePhoneDialog;
import app.ui.account.DeleteAccountDialog;

/**
 * Handles the button clicks of {@link AccountInfoFragment}; the action selects which button was clicked.
 */
public final class AccountClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values 0 to 5 each have their own branch in onClick, and every other
     * value, negatives included, takes the default branch.
     */
    public final int action;
    public final AccountInfoFragment fragment;

    public AccountClickListener(AccountInfoFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dialogs are shown through getParentFragmentManager, so they are added to the manager
        // that holds the fragment rather than to its child manager. The string passed to show is
        // the fragment tag.
        switch (this.action) {
            case 0:
                Fragment fragment = this.fragment;
                int i = AccountInfoFragment.DEFAULT_FLAG;
                FragmentManager manager = fragment.getParentFragmentManager();
                new ChangeNameDialog().show(manager, "change_password_fragment");
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                int i2 = AccountInfoFragment.DEFAULT_FLAG;
                FragmentManager manager2 = fragment2.getParentFragmentManager();
                new ChangePhoneDialog().show(manager2, "change_mobile_phone_fragment");
                return;
            case 2:
                Fragment fragment3 = this.fragment;
                int i3 = AccountInfoFragment.DEFAULT_FLAG;
                FragmentManager manager3 = fragment3.getParentFragmentManager();
                new ChangePasswordFragment().show(manager3, "change_password_fragment");
                return;
            case 3:
                Fragment fragment4 = this.fragment;
                int i4 = AccountInfoFragment.DEFAULT_FLAG;
                FragmentManager manager4 = fragment4.getParentFragmentManager();
                new DeleteAccountDialog().show(manager4, "are_you_sure_dialog");
                return;
            case 4:
                Fragment fragment5 = this.fragment;
                int i5 = AccountInfoFragment.DEFAULT_FLAG;
                FragmentManager manager5 = fragment5.getParentFragmentManager();
                new ChangeEmailDialog().show(manager5, "change_email_fragment");
                return;
            case 5:
                // Back is pressed on the hosting activity first, and then the fragment-scoped
                // AccountSettingsViewModel is asked to reload the user details. getValue creates
                // that view model on first use.
                AccountInfoFragment accountInfoFragment = this.fragment;
                int i6 = AccountInfoFragment.DEFAULT_FLAG;
                accountInfoFragment.requireActivity().onBackPressed();
                ((AccountSettingsViewModel) accountInfoFragment.accountViewModel.getValue()).loadUserDetails();
                return;
            default:
                // Stores null in signOutEvent of the EventViewModel that the fragment takes from
                // its activity's store, so the change goes through that shared instance.
                AccountInfoFragment accountInfoFragment2 = this.fragment;
                int i7 = AccountInfoFragment.DEFAULT_FLAG;
                ((EventViewModel) accountInfoFragment2.eventViewModel.getValue()).signOutEvent.setValue(null);
                return;
        }
    }
}
