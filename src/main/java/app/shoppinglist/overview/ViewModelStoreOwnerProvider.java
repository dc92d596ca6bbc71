package app.shoppinglist.overview;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Resolves the owner on every call. The producer's result must be a ViewModelStoreOwner, or the
 * cast fails.
 */
public final class ViewModelStoreOwnerProvider extends vk.i_2 implements uk.a_2 {
   public final uk.a_2 $ownerProducer;

   public ViewModelStoreOwnerProvider(uk.a_2 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public Object a() {
      ViewModelStore store = ((ViewModelStoreOwner) this.$ownerProducer.a()).getViewModelStore();
      return store;
   }
}
