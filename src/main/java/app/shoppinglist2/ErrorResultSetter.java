/*
 * Kotlin Function1 for an error callback: whatever Throwable arrives, it posts a new
 * Resource.Stamped to the LiveData given at construction and does not keep the error itself.
 */
package app.shoppinglist2;

import androidx.lifecycle.MutableLiveData;

import app.common.Resource;

import share.SourceItem;

public final class ErrorResultSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MutableLiveData<Resource<SourceItem>> result;

    @Override
    public Object invoke(Object obj) {
        tf.b_2.h((Throwable) obj, "it");
        // postValue lets the error callback run on a background thread.
        this.result.postValue(new Resource.Stamped<>());
        return kotlin.Unit.INSTANCE;
    }

    public ErrorResultSetter(BaseViewModel baseViewModel, MutableLiveData<Resource<SourceItem>> liveData) {
        super(1);
        this.result = liveData;
    }
}
