/*
 * Turns an owner producer into a store producer. Each invoke calls ownerProducer, casts its result
 * to ViewModelStoreOwner and returns that owner's store; a non-owner fails the cast.
 */
package app.search3;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFromThis extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }

    public ViewModelStoreFromThis(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
