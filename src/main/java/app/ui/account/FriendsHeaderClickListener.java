/*
 * Handles the friends header buttons: action 0 starts a QR scan from the adapter's activity, and
 * any other value runs the adapter's onAddFriendClick, read at click time so a later replacement
 * takes effect.
 */
package app.ui.account;

import android.view.View;

import app.common.ContextUtilsKt;

public final class FriendsHeaderClickListener implements View.OnClickListener {
    public final int action;
    public final FriendsAdapter adapter;

	@Override public final void onClick(View view) {
	    switch (this.action) {
	        case 0:
                FriendsAdapter scanAdapter = this.adapter;
                ContextUtilsKt.startQrScan(scanAdapter.activity);
                break;
            default:
                FriendsAdapter addAdapter = this.adapter;
                addAdapter.onAddFriendClick.invoke();
        }
	}

    public FriendsHeaderClickListener(FriendsAdapter adapter, int i) {
        this.action = i;
        this.adapter = adapter;
    }
}
