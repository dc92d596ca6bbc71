package app.shoppinglist.ui;

/**
 * Wraps a no-argument callback so it runs only on a successful result.
 */
public final class ResultHandler extends vk.i_2 implements uk.l_2 {

    public final uk.a_2<kk.l_2> onSuccess;

    public ResultHandler(uk.a_2<kk.l_2> function0) {
        super(1);
        this.onSuccess = function0;
    }

    @Override
    public Object g(Object result) {
        Object value = ((kk.g_2) result).n;
        uk.a_2<kk.l_2> function0 = this.onSuccess;
        // Run the callback only when the result is not a failure
        if (!(value instanceof kk.g_2.a_2)) {
            function0.a();
        }
        return kk.l_2.a;
    }
}
