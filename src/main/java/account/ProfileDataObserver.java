/*
 * Reacts to Observer updates for the account details screen, with the action fixed by the kind
 * given at construction. Kind 0 receives UserDetails and redraws the header: the sign-in prompts,
 * logo and banner, follow counts, name, username line and the set of pager tabs that the user's
 * role allows. Kind 1 turns the fragment's edit mode on whatever value arrives, and every other
 * kind turns it off, ignoring the data.
 */
package account;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;

import app.account.UserProfile;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.ArrayList;

public final class ProfileDataObserver implements Observer {
    /**
     * 0 handles user details, 1 enters edit mode, and any other value leaves it.
     */
    public final int kind;
    public final AccountDetailsFragment fragment;

    public ProfileDataObserver(AccountDetailsFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        AccountDetailsFragment fragment2;

        switch(kind) {
            case 0:
                {
                    fragment2 = fragment;
                    UserDetails userDetails = (UserDetails) data;
                    tf.b_2.h(fragment2, "this$0");
                    tf.b_2.g(userDetails, "it");
                    // Signed-out users see the welcome text and the create-account button (0 is
                    // VISIBLE, 8 is GONE); for signed-in users both are hidden.
                    boolean signedIn = userDetails.signedIn;
                    View view = fragment2.getView();
                    View textView6;
                    if (view == null) {
                        textView6 = null;
                    } else {
                        textView6 = view.findViewById(R.id.tv_welcome_msg);
                    }
                    tf.b_2.g(textView6, "tv_welcome_msg");
                    boolean signedOut = !signedIn;
                    textView6.setVisibility(signedOut ? 0 : 8);
                    View view3 = fragment2.getView();
                    View textView4;
                    if (view3 == null) {
                        textView4 = null;
                    } else {
                        textView4 = view3.findViewById(R.id.btn_create_account);
                    }
                    tf.b_2.g(textView4, "btn_create_account");
                    textView4.setVisibility(signedOut ? 0 : 8);
                    Resources resources2 = fragment2.getResources();
                    tf.b_2.g(resources2, "resources");
                    View view2 = fragment2.getView();
                    // Signed-out users get null paths, so the default logo and header background
                    // are drawn even if the details still carry paths.
                    ViewExtensionsKt.loadImageWithDefaults(resources2, (ImageView) (view2 == null ? null : view2.findViewById(R.id.iv_user_logo)),
                            signedIn ? userDetails.logoPath : null, R.drawable.user_profile_img_default, false, 8);
                    Resources resources3 = fragment2.getResources();
                    tf.b_2.g(resources3, "resources");
                    View view4 = fragment2.getView();
                    ViewExtensionsKt.loadImageOrDrawable(resources3,
                            (ImageView) (view4 == null ? null : view4.findViewById(R.id.iv_header_background)),
                            signedIn ? userDetails.bannerPath : null, R.drawable.drawer_header_default_bg, false);
                    // Counts are shown as plain numbers: following from followingCount and
                    // followers from numberOfFriends.
                    View view5 = fragment2.getView();
                    ((TextView) (view5 == null ? null : view5.findViewById(R.id.tv_value_following)))
                            .setText(String.valueOf(userDetails.followingCount));
                    View view6 = fragment2.getView();
                    ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_value_followers)))
                            .setText(String.valueOf(userDetails.numberOfFriends));
                    View view8 = fragment2.getView();
                    View view7;
                    if (view8 == null) {
                        view7 = null;
                    } else {
                        view7 = view8.findViewById(R.id.tv_name);
                    }
                    // The full name is formatted with the fragment's context and then dropped when
                    // the user is signed out. A null name hides tv_name; otherwise the view is
                    // shown with the text. Visibility is set only when it differs from the current
                    // value.
                    String fullName$default = UserProfile.UserProfileDefaults.formatFullName$default(userDetails, fragment2.requireContext(), null, 2, null);
                    if (!signedIn) {
                        fullName$default = null;
                    }
                    int visibility = view7.getVisibility();
                    if (fullName$default == null) {
                        if (visibility != 8) {
                            view7.setVisibility(8);
                        }
                    } else {
                        if (visibility != 0) {
                            view7.setVisibility(0);
                        }
                        ((TextView) view7).setText(fullName$default);
                    }
                    View view10 = fragment2.getView();
                    TextView usernameView = (TextView) (view10 == null ? null : view10.findViewById(R.id.tv_username));
                    String displayName = UserProfile.UserProfileDefaults.getDisplayName(userDetails, fragment2.requireContext());
                    // The username line needs both a display name and an email, which the string
                    // resource combines; UsernameWrapAction then receives the view, fragment, name
                    // and details through runDelayed after 100 ms.
                    if (displayName != null && userDetails.email != null) {
                        Context context = fragment2.getContext();
                        usernameView.setText(context == null ? null : ContextUtilsKt.formatStyledText(context, R.string.username, displayName, userDetails.email));
                        usernameView.setVisibility(0);
                        fragment2.runDelayed(100L, new UsernameWrapAction(usernameView, fragment2, displayName, userDetails));
                    } else {
                        tf.b_2.g(usernameView, "usernameView");
                        usernameView.setVisibility(8);
                    }
                    AccountPagerAdapter pagerAdapter = fragment2.pagerAdapter;
                    // If pagerAdapter has not been assigned, this branch ends in throw null, so
                    // this observer must not fire before the adapter is set up.
                    if (pagerAdapter == null) {
                        tf.b_2.p("pagerAdapter");
                        throw null;
                    }
                    // Tabs keep the AccountTab declaration order, and each is included when its
                    // rolePredicate accepts the user's role; for example, a role that only two
                    // tabs accept yields a two-tab list.
                    AccountTab[] accountTabArr = AccountTab.values();
                    ArrayList arrayList = new ArrayList<>();
                    int length = accountTabArr.length;
                    for (int i = 0; i < length; i++) {
                        AccountTab tab = accountTabArr[i];
                        if (tab.rolePredicate.invoke(userDetails.getUserRole()).booleanValue()) {
                            arrayList.add(tab);
                        }
                    }
                    // The adapter's tabs are replaced, and notifyDataSetChanged rebuilds every
                    // page, only when the comparison with the current tabs fails.
                    if (!tf.b_2.b(pagerAdapter.tabs, arrayList)) {
                        pagerAdapter.tabs = arrayList;
                        pagerAdapter.notifyDataSetChanged();
                    }
                    return;
                }
            case 1:
                fragment2 = fragment;
                tf.b_2.h(fragment2, "this$0");
                // Edit mode follows which observer fired, not the value: kind 1 always enables it
                // and any other non-zero kind always disables it.
                fragment2.setEditMode(true);
                return;
            default:
                fragment2 = fragment;
                tf.b_2.h(fragment2, "this$0");
                fragment2.setEditMode(false);
                return;
        }
    }
}
