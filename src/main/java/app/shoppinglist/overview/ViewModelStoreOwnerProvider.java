/*
 * Turns an owner producer into a store producer: when invoked, it calls the wrapped function,
 * casts the result to ViewModelStoreOwner and returns that owner's ViewModelStore. This is the
 * form createViewModelLazy takes.
 */
package app.shoppinglist.overview;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final kotlin.jvm.functions.Function0 $ownerProducer;

   public ViewModelStoreOwnerProvider(kotlin.jvm.functions.Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public Object invoke() {
      // The producer must return a ViewModelStoreOwner, or this cast throws ClassCastException.
      return ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
   }
}
