/*
 * Bound reference to AddressViewModel.handleError. It reads the receiver through getBoundReceiver
 * rather than the receiver field, casts it to AddressViewModel, and forwards the Throwable.
 */
package app.accountaddress;

public final class SaveOrderErrorRefUnused extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public SaveOrderErrorRefUnused(Object o1) {
        super(1, o1, AddressViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        tf.b_2.h(th, "p0");
        AddressViewModel.handleError((AddressViewModel) getBoundReceiver(), th);
        return kotlin.Unit.INSTANCE;
    }
}
