package shopping.share;

import androidx.lifecycle.MutableLiveData;

import app.api.BackgroundTask;
import app.common.Resource;
import app.friends.DynamicLinkHandler;
import app.util.Lambda;

import subscriptions.Subscriptions;

import schedulers.SchedulersIo;

import share.ShareOption;
import share.SourceItem;

import functions.Function0;

import singles.FromCallableSingle;

/**
 * Requests a share link and chains into ShareLinkResponseHandler. invoke returns the subscription
 * so the caller can dispose of it.
 */
public final class ShareLinkAction extends Lambda implements Function0 {
    public final FriendsViewModel viewModel;
    public final MutableLiveData<Resource<SourceItem>> resultLiveData;
    public final ShareOption shareType;

    @Override
    public Object invoke() {
        DynamicLinkHandler repository = this.viewModel.repository;
        BackgroundTask task = new BackgroundTask(repository);
        // The callable runs on the IO scheduler, not on the caller's thread. The response is then
        // handed on with the same result target and share type.
        return Subscriptions.subscribe(
                new FromCallableSingle<>(task, 1).subscribeOn(SchedulersIo.IO),
                null,
                new ShareLinkResponseHandler(viewModel, resultLiveData, shareType),
                1
        );
    }

    public ShareLinkAction(FriendsViewModel viewModel,
                           MutableLiveData<Resource<SourceItem>> resultLiveData,
                           ShareOption shareType) {
        super(0);
        this.viewModel = viewModel;
        this.resultLiveData = resultLiveData;
        this.shareType = shareType;
    }
}
