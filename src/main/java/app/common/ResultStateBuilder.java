package app.common;

public final class ResultStateBuilder {
    /**
     * Builds a ResultState whose reads come from getFilename and whose writes go to emitJson; the
     * adapter is passed on unchanged.
     */
    public static final <T, V> ResultState<T, V> build(gj.s_2<V> adapter, uk.a_2<String> getFilename, uk.l_2<? super String, kk.l_2> emitJson) {
        // Reads ignore the receiver and always return the current value of getFilename.
        final class Getter extends vk.i_2 implements uk.p_2 {
            @Override
            public Object f(Object $this$receiver, Object $noName_1) {
                tf.b_2.h((bl.g_2) $noName_1, "$noName_1");
                return (String) getFilename.a();
            }

            public Getter() {
                super(2);
            }
        }
        // Writes ignore the receiver and hand the assigned text to emitJson.
        final class Setter extends vk.i_2 implements uk.q_2 {
            @Override
            public Object d(Object $this$receiver, Object $noName_1, Object value) {
                bl.g_2 property = (bl.g_2) $noName_1;
                String text = (String) value;
                tf.b_2.h(property, "$noName_1");
                emitJson.g(text);
                return kk.l_2.a;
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
}
