/*
 * Runs a stored callback once a result arrives, unless the unboxed result is a
 * kotlin.Result.Failure, and returns Unit in both cases.
 */
package app.shoppinglist.ui;

public final class ResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess;

    public ResultHandler(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(1);
        this.onSuccess = function0;
    }

    @Override
    public Object invoke(Object result) {
        Object value = app.common.ResultBoxes.unbox(result);
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onSuccess;
        // Run the callback only when the result is not a failure
        if (!(value instanceof kotlin.Result.Failure)) {
            function0.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
