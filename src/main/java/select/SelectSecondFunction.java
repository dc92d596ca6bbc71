package select;

/**
 * Combines two stream values by keeping the second: the first only tells when to emit.
 */
public final class SelectSecondFunction implements io.reactivex.functions.BiFunction<Object, Object, Object> {
    public static final SelectSecondFunction INSTANCE = new SelectSecondFunction();

    @Override
    public Object apply(Object first, Object second) {
        return second;
    }
}
