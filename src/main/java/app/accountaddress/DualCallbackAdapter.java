/*
 * Adapts two Kotlin function values to the DragListener interface. Each item move forwards its two
 * positions, boxed, to the range callback. The end of a drag runs the completion callback with no
 * arguments.
 */
package app.accountaddress;

import adapter.DragListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualCallbackAdapter implements DragListener {
    public final Function2<Integer, Integer, Unit> onRangeCallback;
    public final Function0<Unit> onCompleteCallback;

    public DualCallbackAdapter(Function2<? super Integer, ? super Integer, Unit> function2, Function0<Unit> function0) {
        this.onRangeCallback = (Function2<Integer, Integer, Unit>) function2;
        this.onCompleteCallback = function0;
    }

    @Override
    public void onDragEnded() {
        this.onCompleteCallback.invoke();
    }

    @Override
    public void onItemMoved(int i, int i2) {
        this.onRangeCallback.invoke(Integer.valueOf(i), Integer.valueOf(i2));
    }
}
