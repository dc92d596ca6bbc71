package app.shoppinglist2;

import app.alerts2.LambdaDispatcher;

import androidx.lifecycle.o_2;
import androidx.lifecycle.x_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackedLiveData<T> extends androidx.lifecycle.w_2<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void f(o_2 owner, x_2<? super T> observer) {
        tf.b_2.h(owner, "owner");
        // Each observer is wrapped in a LambdaDispatcher that also receives this instance.
        super.f(owner, new LambdaDispatcher(this, observer));
    }

    @Override
    public void j(T t) {
        // Set before calling super, in both overrides, so the flag is already true if observers
        // run during that call.
        this.pending.set(true);
        super.j(t);
    }

    @Override
    public void m(T t) {
        this.pending.set(true);
        super.m(t);
    }
}
