package app.common;

import app.chat3.ListenerDisposable;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Rx forms of the Realtime Database calls the chat uses.
 */
public final class DatabaseRx {
    private DatabaseRx() {
    }

    /**
     * Listens to the reference while subscribed: each snapshot goes to onSnapshot with the emitter,
     * which emits what it makes of it; a cancelled listener fails the stream. Unsubscribing removes
     * the listener. Only the latest value is kept under backpressure.
     */
    public static <T> Flowable<T> observeValue(final DatabaseReference reference,
            final Function2<? super FlowableEmitter<T>, ? super DataSnapshot, ?> onSnapshot) {
        return Flowable.create(emitter -> {
            ValueEventListener listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    onSnapshot.invoke(emitter, snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    emitter.onError(error.toException());
                }
            };
            emitter.setCancellable(new ListenerDisposable(reference, listener));
            reference.addValueEventListener(listener);
        }, BackpressureStrategy.LATEST);
    }

    /**
     * Writes the map that createUpdate makes (on subscribe) as one multi-path update under the
     * reference; completes when the write is done.
     */
    public static Completable updateChildren(DatabaseReference reference,
            final Function0<? extends Map<String, Object>> createUpdate) {
        return RxTasks.completable(reference, createUpdate);
    }
}
