/*
 * When invoked, wraps a BackgroundTask over the view model's repository in a Single on the RxJava
 * I/O scheduler. It passes that Single to fk.a_2.h together with a ShareLinkResponseHandler and
 * returns the Disposable from that call.
 */
package shopping.share;

import androidx.lifecycle.MutableLiveData;

import app.api.BackgroundTask;
import app.common.Resource;
import app.friends.DynamicLinkHandler;
import kotlin.jvm.internal.Lambda;





import share.ShareOption;
import share.SourceItem;

import kotlin.jvm.functions.Function0;



public final class ShareLinkAction extends Lambda<io.reactivex.disposables.Disposable> implements Function0<io.reactivex.disposables.Disposable> {
    public final FriendsViewModel viewModel;
    public final MutableLiveData<Resource<SourceItem>> resultLiveData;
    public final ShareOption shareType;

    @Override
    public io.reactivex.disposables.Disposable invoke() {
        DynamicLinkHandler repository = this.viewModel.repository;
        BackgroundTask task = new BackgroundTask(repository);
        return fk.a_2.h(
                new io.reactivex.internal.operators.single.SingleFromCallable<>(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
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
