/*
 * Shopping list variant of the invitation screen: formats the shopping_list_invite string with
 * three values, the inviter's full name, the list's name and the list's item count, and shows it
 * as the description.
 */
package app.valranix;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.common.ContextUtilsKt;
import app.account.UserProfile;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;

import java.util.List;

public final class ShoppingListInvitationFragment extends ValraNixFragment {
    @Override
    public void bindInvitation(ShareInvitation invitation, ShoppingUserInfo userInfo) {
        List<ShoppingItem> list;
        ShoppingListResponse shoppingList = invitation.shoppingList;
        View view = getView();
        CharSequence description = null;
        TextView textView = (TextView) (view == null ? null : view.findViewById(R.id.tv_invite_description));
        Context context = getContext();
        // With no context the description stays null, and the text view is cleared instead of
        // formatted.
        if (context != null) {
            String[] strArr = new String[3];
            String str = userInfo == null ? null : UserProfile.DefaultImpls.getFullName(userInfo, requireContext(), null, 2, null);
            // A missing user info, list or name becomes an empty string, so the format always
            // receives three non-null arguments.
            if (str == null) {
                str = "";
            }
            strArr[0] = str;
            String name = shoppingList == null ? null : shoppingList.name;
            if (name == null) {
                name = "";
            }
            strArr[1] = name;
            // The count falls back to 0 when the list or its items are null; a list with 3 items
            // gives the argument "3".
            int i = 0;
            if (shoppingList != null && (list = shoppingList.items) != null) {
                i = list.size();
            }
            strArr[2] = String.valueOf(i);
            description = ContextUtilsKt.formatStyledText(context, R.string.shopping_list_invite, strArr);
        }
        textView.setText(description);
    }
}
