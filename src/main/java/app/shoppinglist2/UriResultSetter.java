/*
 * Kotlin Function1 that turns a picked Uri into a successful Resource. The Uri's string form and
 * the ShareOption given at construction become a SourceItem, which is posted to the LiveData.
 * ErrorResultSetter posts Resource.Stamped to a LiveData of the same type.
 */
package app.shoppinglist2;

import android.net.Uri;

import app.common.Resource;

import share.ShareOption;
import share.SourceItem;

public final class UriResultSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final androidx.lifecycle.MutableLiveData<Resource<SourceItem>> liveData;
    public final ShareOption source;

    @Override
    public Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        tf.b_2.h(uri, "uri");
        androidx.lifecycle.MutableLiveData<Resource<SourceItem>> target = this.liveData;
        String uri2 = uri.toString();
        tf.b_2.g(uri2, "uri.toString()");
        // postValue lets the callback run on any thread. The Uri is stored as its toString form,
        // not as a Uri object.
        target.postValue(new Resource.Success<>(new SourceItem(uri2, this.source)));
        return kotlin.Unit.INSTANCE;
    }

    public UriResultSetter(androidx.lifecycle.MutableLiveData<Resource<SourceItem>> liveData, ShareOption shareOption) {
        super(1);
        this.liveData = liveData;
        this.source = shareOption;
    }
}
