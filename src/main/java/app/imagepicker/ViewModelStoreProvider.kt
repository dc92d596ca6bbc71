/*
 * Returns the ViewModelStore of whatever owner the producer yields, looked up again on each call.
 */
package app.imagepicker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

 class ViewModelStoreProvider(private val ownerProducer: () -> Any): () -> ViewModelStore {
     override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
 }
