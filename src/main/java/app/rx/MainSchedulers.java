package app.rx;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * Hands each value of a stream on to the main thread (as a one-value Maybe observed there), for switchMap-style
 * operators whose subscribers update views or live data.
 */
public enum MainSchedulers implements Function<Object, MaybeSource<Object>> {
    MAIN;

    @Override
    public MaybeSource<Object> apply(Object value) {
        // AddressViewModel's combined addresses come as an Optional (ADDRESSES_COMBINER keeps an empty one empty):
        // an empty one (not loaded yet) hands on nothing, a present one its list, which AddressListHandler reads.
        if (value instanceof java.util.Optional) {
            java.util.Optional<?> optional = (java.util.Optional<?>) value;
            return (optional.isPresent() ? Maybe.<Object>just(optional.get()) : Maybe.empty()).observeOn(AndroidSchedulers.mainThread());
        }
        return Maybe.just(value).observeOn(AndroidSchedulers.mainThread());
    }
}
