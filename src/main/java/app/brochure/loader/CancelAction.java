/*
 * Cancellable that disposes a held subscription when the owning emitter is cancelled; both kinds
 * dispose it, and only the non-zero kind null-checks it first.
 */
package app.brochure.loader;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import tf.Intrinsics;

public final class CancelAction implements Cancellable {
   public final int kind;
   public final Disposable shoppingList;

   public CancelAction(Disposable shoppingList, int kind) {
      this.kind = kind;
      this.shoppingList = shoppingList;
   }

   @Override
   public final void cancel() {
      switch (kind) {
         // Kind 0 is the one the brochure load function uses.
         case 0:
            this.shoppingList.dispose();
            return;
         default: {
            Disposable disposable = this.shoppingList;
            Intrinsics.h(disposable, "$shoppingList");
            disposable.dispose();
            return;
         }
      }
   }
}
