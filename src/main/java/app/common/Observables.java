/*
 * A static pass-through: each call streams one database reference's snapshots through onSnapshot
 * by way of DatabaseRx.observeValue.
 */
package app.common;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The chat list's name for {@link DatabaseRx#observeValue}.
 */
public final class Observables {
    private Observables() {
    }

    public static <T> Flowable<T> observeValues(DatabaseReference reference,
            Function2<? super FlowableEmitter<T>, ? super DataSnapshot, ?> onSnapshot) {
        // The listener is added only on subscribe and removed on cancel, and only the latest value
        // survives backpressure.
        return DatabaseRx.observeValue(reference, onSnapshot);
    }
}
