/*
 * Deletes one saved address when a dialog button is clicked, by running a DeleteAddressTask for
 * the stored id through the fragment's address view model.
 */
package app.accountaddress;

import android.content.DialogInterface;

import com.sydara.sydara.v2.ui.main.account.details.address.AccountAddressFragment;

public final class AddressDeleteClickListener implements DialogInterface.OnClickListener {
    public final AccountAddressFragment fragment;
    public final long addressId;

    public AddressDeleteClickListener(AccountAddressFragment accountAddressFragment, long j) {
        this.fragment = accountAddressFragment;
        this.addressId = j;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddressViewModel viewModel = this.fragment.getViewModel();
        // Neither the dialog nor the button index is read, so every button given this listener
        // deletes.
        viewModel.execute(new DeleteAddressTask(viewModel, this.addressId));
    }
}
