/*
 * Zero-argument function object that gives createViewModelLazy the ViewModelStore of whatever
 * owner the wrapped producer returns. The producer is called on every invoke, so the store is read
 * when it is asked for, not when this object is built.
 */
package chat;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;

    public ViewModelStoreProvider(kotlin.jvm.functions.Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // The producer must return a ViewModelStoreOwner, such as a Fragment; anything else fails
        // this cast with a ClassCastException.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.provider.invoke()).getViewModelStore();
        tf.b_2.g(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
