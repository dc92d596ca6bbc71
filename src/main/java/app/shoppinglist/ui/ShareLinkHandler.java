/*
 * Handles the server's answer to a share-link request. It takes the token from the response and
 * checks that the view model's current list is still the list the request was made for. If it is,
 * it binds a Single to shareResult under the requested share option. That Single either fails for
 * a local-only list or builds the share item from the user's details, the list and the token. In
 * every other case the answer is ignored.
 */
package app.shoppinglist.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callbacks.ShareLinkCreator;
import app.common.Resource;
import app.shoppinglist3.ShoppingList;
import app.update.DynamicLinkInteractor;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import share.ShareOption;
import share.SourceItem;

import java.util.Objects;

public final class ShareLinkHandler extends Lambda implements Function1 {
    public final ShoppingListViewModel viewModel;
    public final MutableLiveData<Resource<SourceItem>> shareResult;
    public final ShareOption shareType;
    /** The list whose token was asked for. */
    public ShoppingList askedList;

    public ShareLinkHandler(ShoppingListViewModel shoppingListViewModel, MutableLiveData<Resource<SourceItem>> shareResult, ShareOption shareOption) {
        super(1);
        this.viewModel = shoppingListViewModel;
        this.shareResult = shareResult;
        this.shareType = shareOption;
    }

    @Override
    public Object invoke(Object p1) {
        ShareLinkResponse shareLinkResponse = (ShareLinkResponse) p1;
        Intrinsics.checkNotNullParameter(shareLinkResponse, "shareLinkResponse");
        ShoppingListViewModel viewModel = this.viewModel;
        MutableLiveData<Resource<SourceItem>> shareResult = this.shareResult;
        String token = shareLinkResponse.getToken();
        ShareOption shareType = this.shareType;
        // currentList is null unless the list state holds a Success; with no loaded list, the
        // answer is dropped.
        ShoppingList shoppingList = viewModel.currentList();
        // An answer for a list no longer current (another sheet opened since) is dropped too.
        if (shoppingList != null && shoppingList.getListId() != askedList.getListId()) shoppingList = null;
        // With a list loaded, askedList must be set; if it were null, the id comparison above
        // would throw NullPointerException.
        if (shoppingList != null) {
            // The view model's shoppingService supplies the DynamicLinkInteractor, whose
            // user-details stream feeds ShareLinkCreator.
            DynamicLinkInteractor interactor = viewModel.shoppingService;
            Application context = viewModel.app;
            Objects.requireNonNull(interactor);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
            // The token from the response must be non-null, or this check throws before anything
            // is bound.
            Intrinsics.checkNotNullParameter(token, "shareToken");
            // Local-only lists have no server copy that could be shared.
            viewModel.bindShare(shareResult, shoppingList.metaInfo.isLocalOnly() ? io.reactivex.Single.error(new IllegalArgumentException("Cannot share local lists"))
                    : interactor.userDetailsInteractor.observeUserDetails().flatMap(new ShareLinkCreator(context, shoppingList, interactor, token)), shareType);
        }
        // When nothing was bound, shareResult keeps whatever value it had before.
        return Unit.INSTANCE;
    }
}
