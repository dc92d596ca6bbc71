package app.util.rx;

import app.common.DatabaseRx;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The maintenance check's name for {@link DatabaseRx#observeValue}: each snapshot of the reference is
 * mapped by the given function, which emits the result.
 */
public final class ObservableMapping {
    private ObservableMapping() {
    }

    public static <T> Flowable<T> map(DatabaseReference reference,
            Function2<? super FlowableEmitter<T>, ? super DataSnapshot, ?> mapper) {
        return DatabaseRx.observeValue(reference, mapper);
    }
}
