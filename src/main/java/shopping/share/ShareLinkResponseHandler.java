/*
 * Takes a share link response and hands the view model's bindShare a stream built from it,
 * together with the target live data and share type this handler was created with.
 */
package shopping.share;

import androidx.lifecycle.MutableLiveData;

import app.common.Resource;
import app.dispatch.LambdaDispatcher;
import app.update.DynamicLinkInteractor;
import kotlin.jvm.internal.Lambda;

import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse;

import share.ShareOption;
import share.SourceItem;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ShareLinkResponseHandler extends Lambda implements Function1 {
    public final FriendsViewModel viewModel;
    public final MutableLiveData<Resource<SourceItem>> resultLiveData;
    public final ShareOption shareType;

    @Override
    public Object invoke(Object o) {
        ShareLinkResponse shareLinkResponse = (ShareLinkResponse) o;
        // A null response fails here, before the share repository is touched.
        Intrinsics.checkNotNullParameter(shareLinkResponse, "shareLinkResponse");
        DynamicLinkInteractor shareRepository = viewModel.shareRepository;
        // Each user-details emission is flat-mapped through a LambdaDispatcher holding the
        // application, the share repository and this response's token, so the token is fixed here
        // for every emission.
        viewModel.bindShare(resultLiveData, shareRepository.userDetailsInteractor.observeUserDetails().flatMap(
                new LambdaDispatcher(viewModel.app, shareRepository, shareLinkResponse.getToken())
        ), shareType);
        return Unit.INSTANCE;
    }

    public ShareLinkResponseHandler(FriendsViewModel viewModel,
                                    MutableLiveData<Resource<SourceItem>> resultLiveData,
                                    ShareOption shareType) {
        super(1);
        this.viewModel = viewModel;
        this.resultLiveData = resultLiveData;
        this.shareType = shareType;
    }
}
