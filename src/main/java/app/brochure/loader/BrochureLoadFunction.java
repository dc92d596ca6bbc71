/*
 * Body of a Flowable that loads one brochure and keeps re-emitting it as the shopping list
 * changes. It publishes LOADING on the environment's shared processor, fetches the brochure
 * synchronously from the repository and fails the stream with IOException when none comes back. On
 * success it emits the brochure, optionally records an open, then subscribes to shopping list
 * updates handled by BrochureUpdater. That subscription is disposed when the emitter is cancelled.
 */
package app.brochure.loader;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.LoadState;

import java.io.IOException;
import java.util.Objects;

import kotlin.Unit;
import io.reactivex.disposables.Disposable;
import app.tracking.BrochureOpenTracker;
import tf.Intrinsics;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import app.shoppinglist3.ShoppingList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class BrochureLoadFunction extends kotlin.jvm.internal.Lambda implements Function1 {
   public BrochureLoadFunction(BrochureEnvironment environment, long brochureId, boolean trackView, long timeoutMs, long retryDelayMs) {
      super(1);
      this.environment = environment;
      this.brochureId = brochureId;
      this.trackView = trackView;
      this.timeoutMs = timeoutMs;
      this.retryDelayMs = retryDelayMs;
   }

   @Override
   public Object invoke(Object value) {
      io.reactivex.FlowableEmitter emitter = (io.reactivex.FlowableEmitter) value;
      Intrinsics.h(emitter, "emitter");
      this.environment.brochureUpdates.onNext(new LoadState(this.brochureId, LoadState.LoadStatus.LOADING));
      // The holder is handed to BrochureUpdater so both work on the same brochure reference.
      ObjectRef brochureRef = new ObjectRef<>();
      // Blocking call: network access happens on whatever thread subscribes to the Flowable.
      Brochure loaded = this.environment.repository.getBrochure(this.brochureId);
      brochureRef.element = loaded;
      if (loaded == null) {
         // A null result covers both a non-positive id and an empty API body; nothing further is
         // subscribed in that case.
         emitter.onError(new IOException());
      } else {
         emitter.onNext(loaded);
         // Tracking happens only after a successful emit, once per invocation.
         if (this.trackView) {
            BrochureOpenTracker tracker = this.environment.tracker;
            Brochure brochure = (Brochure) brochureRef.element;

            Objects.requireNonNull(tracker);
            Intrinsics.h(brochure, "brochure");
            tracker.trackBrochureOpen(brochure.typeId, brochure.getId(), brochure.publisherId, brochure.publisherName);
         }

         // startWith makes the updater run once right away with an empty list instead of waiting
         // for the first real shopping list.
         io.reactivex.Flowable updates = this.environment.shoppingListInteractor.observeShoppingList(this.timeoutMs, this.retryDelayMs).startWith(new ShoppingList(null, null, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32767));
         BrochureEnvironment environment = this.environment;
         // ON_ERROR_MISSING hands shopping-list errors to RxJava's global error handler, not to
         // the emitter; RequestMax asks for an unbounded number of items.
         Disposable subscription = updates.subscribe(new BrochureUpdater(brochureRef, environment, emitter), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
         emitter.setCancellable(new CancelAction(subscription, 0));
      }

      return Unit.INSTANCE;
   }

   public final BrochureEnvironment environment;
   public final long brochureId;
   public final boolean trackView;
   public final long timeoutMs;
   public final long retryDelayMs;
}
