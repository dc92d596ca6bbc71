package app.common;

import com.google.firebase.database.DatabaseReference;

import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Multi-path updates of the Realtime Database as Rx sources. The update is made on subscribe.
 */
public final class RxTasks {
    private RxTasks() {
    }

    /**
     * Writes the map of createUpdateInfo's pair under the reference and then emits the pair's second
     * value (q.ActionDispatcher, code 26, does the write).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> Single<T> single(DatabaseReference reference,
            Function0<? extends Pair<? extends Map<String, ?>, ? extends T>> createUpdateInfo) {
        return (Single<T>) Single.create(new q.ActionDispatcher((Function0) createUpdateInfo, reference));
    }

    /** Writes the map that createUpdate makes under the reference; completes when it is written. */
    public static Completable completable(DatabaseReference reference, final Function0<? extends Map<String, ?>> createUpdate) {
        return single(reference, () -> new Pair<Map<String, ?>, Unit>(createUpdate.invoke(), Unit.INSTANCE)).ignoreElement();
    }
}
