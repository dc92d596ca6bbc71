/*
 * Sends each edit of the dialog's search field to the view model's searchLocations. Only
 * onTextChanged does anything; the before and after hooks are empty.
 */
package app.location2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final LocationDialogFragment fragment;

    public SearchTextWatcher(LocationDialogFragment locationDialogFragment) {
        this.fragment = locationDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        LocationDialogFragment locationDialogFragment = this.fragment;
        LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
        // Receives the whole current text on every change, not only the edited part. A null
        // sequence is passed on as null, and an empty field as an empty string.
        locationDialogFragment.getLocationViewModel().searchLocations(charSequence == null ? null : charSequence.toString());
    }
}
