package app.callbacks;

import android.content.Context;
import android.net.Uri;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.user.UserDetails;

import app.account.UserProfile;
import app.shoppinglist3.ShoppingList;
import app.update.DynamicLinkInteractor;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the short link that invites someone to a shopping list, once the sharing user's details
 * are known: the list's share token goes into the link, the list name is its title and the
 * user's name is in its description.
 */
public final class ShareLinkCreator implements Function<UserDetails, SingleSource<Uri>> {
    public final Context context;
    public final ShoppingList shoppingList;
    public final DynamicLinkInteractor interactor;
    public final String shareToken;

    public ShareLinkCreator(Context context, ShoppingList shoppingList, DynamicLinkInteractor interactor, String shareToken) {
        this.context = context;
        this.shoppingList = shoppingList;
        this.interactor = interactor;
        this.shareToken = shareToken;
    }

    @Override
    public SingleSource<Uri> apply(UserDetails userDetails) {
        Intrinsics.checkNotNullParameter(userDetails, "userDetails");
        String displayName = UserProfile.UserProfileDefaults.displayName(userDetails, context, null, 2, null);
        String description = context.getString(R.string.shopping_list_share_link_description,
                displayName == null ? "" : displayName, shoppingList.getName());
        // The link query is "shareToken=" followed by the token, as for friend invitations.
        Single<Uri> link = interactor.createShortLink(context, DynamicLinkActionType.SHOPPING_LIST,
                Intrinsics.stringPlus("shareToken=", shareToken), shoppingList.getName(), description, null, 13);
        return link;
    }
}
