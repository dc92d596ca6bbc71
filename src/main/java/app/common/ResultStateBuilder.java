/*
 * Builds JSON-backed property helpers from a Moshi adapter and two functions: one supplies the
 * stored text and one accepts new text. build packages the two functions as getter and setter
 * lambdas for ResultState. delegate and createDelegate pass them straight to
 * common.StoredValueDelegate instead. Neither path stores any text itself, so every read and write
 * goes back to the supplied functions.
 */
package app.common;

public final class ResultStateBuilder {
    public static final <T, V> ResultState<T, V> build(com.squareup.moshi.JsonAdapter<V> adapter, kotlin.jvm.functions.Function0<String> getFilename, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> emitJson) {
        // Getter ignores the receiver and the property. It returns whatever getFilename yields at
        // the moment of the read, so there is no caching between reads.
        final class Getter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object $this$receiver, Object $noName_1) {
                tf.b_2.h((kotlin.reflect.KProperty) $noName_1, "$noName_1");
                return (String) getFilename.invoke();
            }

            public Getter() {
                super(2);
            }
        }
        // Setter ignores the receiver and the property and forwards the text to emitJson. Because
        // of the String cast, a value of any other type fails here with a ClassCastException.
        final class Setter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            @Override
            public Object invoke(Object $this$receiver, Object $noName_1, Object value) {
                kotlin.reflect.KProperty property = (kotlin.reflect.KProperty) $noName_1;
                String text = (String) value;
                tf.b_2.h(property, "$noName_1");
                emitJson.invoke(text);
                return kotlin.Unit.INSTANCE;
            }

            public Setter() {
                super(3);
            }
        }
        return new ResultState<T,V>(
            adapter,
            new Getter(),
            new Setter()
        );
    }

    /**
     * A property kept as JSON text: reads parse what reader gives, writes hand the JSON of the
     * value to writer.
     */
    public static final <T> common.StoredValueDelegate<T> delegate(com.squareup.moshi.JsonAdapter<T> adapter, kotlin.jvm.functions.Function0<String> reader, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> writer) {
        return new common.StoredValueDelegate<>(adapter, reader, writer);
    }

    /** Same as {@link #delegate}. */
    public static final <T> common.StoredValueDelegate<T> createDelegate(com.squareup.moshi.JsonAdapter<T> adapter, kotlin.jvm.functions.Function0<String> reader, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> writer) {
        return delegate(adapter, reader, writer);
    }
}
