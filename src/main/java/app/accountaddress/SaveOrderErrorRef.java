/*
 * Bound reference to AddressViewModel.handleError, used for order saves. invoke casts the argument
 * to Throwable and the receiver to AddressViewModel, then forwards the error.
 */
package app.accountaddress;

public final class SaveOrderErrorRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public SaveOrderErrorRef(Object o) {
        super(1, o, AddressViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        tf.b_2.h(th, "p0");
        AddressViewModel.handleError((AddressViewModel) this.receiver, th);
        return kotlin.Unit.INSTANCE;
    }
}
