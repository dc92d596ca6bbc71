package app.profile;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import account.AccountTab;

import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.user.UserDetails;

/**
 * The followers count in the drawer header: for a signed-in user a tap opens the account details
 * on the friends tab.
 */
public final class FollowersClickListener implements View.OnClickListener {
    public final UserDetails userDetails;
    public final View view;

    public FollowersClickListener(UserDetails userDetails, View view) {
        this.userDetails = userDetails;
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (!userDetails.signedIn) {
            return;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof MainActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof MainActivity) {
            ((MainActivity) context).openAccountTab(AccountTab.FRIENDS);
        }
    }
}
