package app.brochure.loader;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.LoadState;

import java.io.IOException;
import java.util.Objects;

import kk.Unit;
import lj.Disposable;
import app.tracking.BrochureOpenTracker;
import tf.Intrinsics;
import tj.x_2;
import app.shoppinglist3.ShoppingList;
import uk.l_2;
import app.util.t_2;

public final class BrochureLoadFunction extends vk.i_2 implements l_2 {
   public BrochureLoadFunction(BrochureEnvironment environment, long brochureId, boolean trackView, long timeoutMs, long retryDelayMs) {
      super(1);
      this.environment = environment;
      this.brochureId = brochureId;
      this.trackView = trackView;
      this.timeoutMs = timeoutMs;
      this.retryDelayMs = retryDelayMs;
   }

   @Override
   public Object g(Object value) {
      jj.h_2 emitter = (jj.h_2) value;
      Intrinsics.h(emitter, "emitter");
      // LOADING is published before the lookup, so observers see it even when the brochure turns
      // out to be missing.
      this.environment.brochureUpdates.e(new LoadState(this.brochureId, LoadState.LoadStatus.LOADING));
      // Held in a mutable holder shared with BrochureUpdater, which receives it along with the
      // emitter.
      t_2 brochureRef = new t_2<>();
      Brochure loaded = this.environment.repository.getBrochure(this.brochureId);
      brochureRef.n = loaded;
      if (loaded == null) {
         // A missing brochure, including a non-positive id, ends as an IOException. No tracking or
         // shopping-list subscription happens then.
         emitter.a(new IOException());
      } else {
         emitter.e(loaded);
         // Tracking runs only after the brochure has been emitted, and only when trackView is set.
         if (this.trackView) {
            BrochureOpenTracker tracker = this.environment.tracker;
            Brochure brochure = (Brochure) brochureRef.n;

            Objects.requireNonNull(tracker);
            Intrinsics.h(brochure, "brochure");
            tracker.trackBrochureOpen(brochure.typeId, brochure.getId(), brochure.publisherId, brochure.publisherName);
         }

         jj.g_2 updates = this.environment.shoppingListInteractor.observeShoppingList(this.timeoutMs, this.retryDelayMs).v(new ShoppingList(null, null, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32767));
         BrochureEnvironment environment = this.environment;
         Disposable subscription = updates.w(new BrochureUpdater(brochureRef, environment, emitter), pj.a_2.e_4, pj.a_2.c, x_2.INSTANCE);
         // The subscription is tied to the emitter, so cancelling the emitter disposes it.
         emitter.f(new CancelAction(subscription, 0));
      }

      return Unit.INSTANCE;
   }

   public final BrochureEnvironment environment;
   public final long brochureId;
   public final boolean trackView;
   public final long timeoutMs;
   public final long retryDelayMs;
}
