/*
 * Turns an owner producer into a store producer. Each invoke asks ownerProducer for the owner at
 * that moment, casts it to ViewModelStoreOwner and returns its store; a non-owner fails the cast.
 */
package app.search3;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFromParent extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerProducer.invoke();
        ViewModelStore store = owner.getViewModelStore();
        return store;
    }

    public ViewModelStoreFromParent(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
