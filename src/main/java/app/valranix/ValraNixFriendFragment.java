/*
 * Friend request variant of the invitation screen: puts the inviter's full name into the
 * friend_guest_invitation_description string. The name is empty when userInfo or its name is
 * missing, and the invitation argument is not used.
 */
package app.valranix;

import android.view.View;
import android.widget.TextView;

import app.account.UserProfile;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

public final class ValraNixFriendFragment extends ValraNixFragment {
    @Override
    public void bindInvitation(ShareInvitation invitation, ShoppingUserInfo userInfo) {
        View view = null;
        // requireContext throws if the fragment is detached.
        String fullName = userInfo == null ? null : UserProfile.DefaultImpls.getFullName(userInfo, requireContext(), null, 2, null);
        if (fullName == null) {
            fullName = "";
        }
        View rootView = getView();
        if (rootView != null) {
            view = rootView.findViewById(R.id.tv_invite_description);
        }
        ((TextView) view).setText(getString(R.string.friend_guest_invitation_description, new Object[]{fullName}));
    }
}
