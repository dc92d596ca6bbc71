package app.shoppinglist2;

import androidx.lifecycle.w_2;

import app.common.Resource;

import share.SourceItem;

public final class ErrorResultSetter extends vk.i_2 implements uk.l_2 {
    public final w_2<Resource<SourceItem>> result;

    @Override
    public Object g(Object obj) {
        // The Throwable is not passed on; every error becomes the same Stamped resource.
        tf.b_2.h((Throwable) obj, "it");
        this.result.j(new Resource.Stamped<>(0L, 1));
        return kk.l_2.a;
    }

    public ErrorResultSetter(BaseViewModel baseViewModel, w_2<Resource<SourceItem>> liveData) {
        super(1);
        this.result = liveData;
    }
}
