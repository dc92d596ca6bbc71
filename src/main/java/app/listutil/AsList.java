package app.listutil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Copies the elements of an Iterable into a new List, in their order.
 */
public final class AsList<T> implements Function<Iterable<? extends T>, List<T>> {

    @SuppressWarnings("rawtypes")
    public static final AsList instance = new AsList();

    private AsList() {
    }

    @Override
    public List<T> apply(Iterable<? extends T> values) {
        List<T> result = new ArrayList<>();
        for (T value : values) {
            result.add(value);
        }
        return result;
    }
}
