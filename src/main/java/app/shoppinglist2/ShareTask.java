/*
 * Subscribes the Uri single that bindShare passes and returns the Disposable for the view model's
 * disposables.
 */
package app.shoppinglist2;

import android.net.Uri;

import app.common.Resource;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import share.ShareOption;
import share.SourceItem;

public final class ShareTask extends Lambda implements Function0 {
    public final androidx.lifecycle.MutableLiveData<Resource<SourceItem>> liveData;
    public final BaseViewModel viewModel;
    public final ShareOption shareType;
    public final io.reactivex.Single<Uri> single;

    public ShareTask(io.reactivex.Single<Uri> single, BaseViewModel viewModel, androidx.lifecycle.MutableLiveData<Resource<SourceItem>> liveData, ShareOption shareType) {
        super(0);
        this.single = single;
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.shareType = shareType;
    }

    @Override
    public final Object invoke() {
        // Failure goes to ErrorResultSetter with the view model and live data; success goes to
        // UriResultSetter, which also gets the share type.
        return fk.a_2.e(this.single,
                new ErrorResultSetter(this.viewModel, this.liveData),
                new UriResultSetter(this.liveData, this.shareType));
    }
}
