package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.FlowableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Emits the value that reader reads from prefs under key: once on subscribe and again each time
 * that key changes. The change listener is removed when the subscription ends.
 */
public final class PrefsObservable implements Function1<FlowableEmitter<Object>, Unit> {
    public final SharedPreferences prefs;
    public final Function2<? super SharedPreferences, ? super String, ?> reader;
    public final String key;

    public PrefsObservable(SharedPreferences prefs, Function2<? super SharedPreferences, ? super String, ?> reader, String key) {
        this.prefs = prefs;
        this.reader = reader;
        this.key = key;
    }

    @Override
    public Unit invoke(FlowableEmitter<Object> emitter) {
        SharedPreferences.OnSharedPreferenceChangeListener listener = (changed, changedKey) -> {
            if (key.equals(changedKey)) {
                emitter.onNext(reader.invoke(changed, changedKey));
            }
        };
        prefs.registerOnSharedPreferenceChangeListener(listener);
        emitter.setCancellable(() -> prefs.unregisterOnSharedPreferenceChangeListener(listener));
        emitter.onNext(reader.invoke(prefs, key));
        return Unit.INSTANCE;
    }
}
