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
        return Maybe.just(value).observeOn(AndroidSchedulers.mainThread());
    }
}
