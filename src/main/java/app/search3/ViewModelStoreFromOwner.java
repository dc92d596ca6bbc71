/*
 * Turns an owner producer into a store producer. Each invoke calls ownerProducer, casts the result
 * to ViewModelStoreOwner and returns its store; a non-owner result throws ClassCastException.
 */
package app.search3;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreFromOwner extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        return store;
    }

    public ViewModelStoreFromOwner(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }
}
