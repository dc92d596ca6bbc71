/*
 * One Observer class serves the four live data streams that ValraNixFragment.observeLifecycle
 * registers, switching on kind for each value. The rendering branches look their views up on the
 * fragment's current root view. The user-details branch does not render anything: it accepts the
 * invitation. LiveData delivers the current value on observe, so a user who is signed in already,
 * or who signs in while the screen is observed, accepts without pressing continue.
 */
package app.valranix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.Resource;
import app.common.ViewExtensionsKt;
import app.account.UserProfile;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final class InvitationViewObserver implements Observer {
    // Selects the value this observer renders: 0 invitation, 1 checkbox state, 2 result, else user details
    public final int kind;
    public final ValraNixFragment fragment;

    public InvitationViewObserver(ValraNixFragment valraNixFragment, int kind) {
        this.kind = kind;
        this.fragment = valraNixFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = null;
        switch (this.kind) {
            case 0:
                ValraNixFragment valraNixFragment = this.fragment;
                ShareInvitation shareInvitation = (ShareInvitation) obj;
                int i = ValraNixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(valraNixFragment, "this$0");
                ShoppingUserInfo shoppingUserInfo = shareInvitation.userInfo;
                // The subclass writes its own description first; the inviter picture and name
                // below are filled the same way on both screens.
                valraNixFragment.bindInvitation(shareInvitation, shoppingUserInfo);
                View rootView = valraNixFragment.getView();
                View imageView = rootView == null ? null : rootView.findViewById(R.id.iv_from_user);
                Intrinsics.checkNotNullExpressionValue(imageView, "iv_from_user");
                // A null userInfo passes a null URL to loadImage instead of skipping the call.
                ViewExtensionsKt.loadImage((ImageView) imageView, shoppingUserInfo == null ? null : shoppingUserInfo.getProfileImageUrl(), true, false, false, null, 28);
                View rootView2 = valraNixFragment.getView();
                TextView textView = (TextView) (rootView2 == null ? null : rootView2.findViewById(R.id.tv_from_user));
                String fullName = null;
                // Without userInfo the name stays null, and TextView shows null text as empty.
                if (shoppingUserInfo != null) {
                    fullName = UserProfile.DefaultImpls.getFullName(shoppingUserInfo, valraNixFragment.requireContext(), null, 2, null);
                }
                textView.setText(fullName);
                return;
            case 1:
                ValraNixFragment valraNixFragment2 = this.fragment;
                Boolean loggedIn = (Boolean) obj;
                int i2 = ValraNixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(valraNixFragment2, "this$0");
                View rootView3 = valraNixFragment2.getView();
                MaterialButton materialButton = (MaterialButton) (rootView3 != null ? rootView3.findViewById(R.id.btn_invitation_continue) : null);
                Intrinsics.checkNotNullExpressionValue(loggedIn, "checked");
                // The value comes from loggedInState, the same live data that seeds the checkbox.
                // Checked shows the accept-and-continue label and unchecked shows the
                // decline-and-continue label.
                materialButton.setText(loggedIn.booleanValue() ? R.string.guest_invitation_accept_continue : R.string.guest_invitation_decline_continue);
                return;
            case 2:
                ValraNixFragment valraNixFragment3 = this.fragment;
                Resource invitationResult = (Resource) obj;
                int i3 = ValraNixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(valraNixFragment3, "this$0");
                View rootView4 = valraNixFragment3.getView();
                if (rootView4 != null) {
                    view = rootView4.findViewById(R.id.pb_invite);
                }
                Intrinsics.checkNotNullExpressionValue(view, "pb_invite");
                // The progress bar is VISIBLE (0) only while the result is Resource.Empty. Every
                // other Resource state sets it to GONE (8).
                view.setVisibility(invitationResult instanceof Resource.Empty ? 0 : 8);
                return;
            default:
                ValraNixFragment valraNixFragment4 = this.fragment;
                UserDetails userDetails = (UserDetails) obj;
                int i4 = ValraNixFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(valraNixFragment4, "this$0");
                // Every emission with signedIn true calls acceptInvitation again, and each call
                // subscribes a new accept request.
                if (userDetails.signedIn) {
                    valraNixFragment4.getViewModel().acceptInvitation();
                }
                return;
        }
    }
}
