package app.shoppinglist2;

import app.alerts2.LambdaDispatcher;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TrackedLiveData<T> extends androidx.lifecycle.MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        tf.b_2.h(owner, "owner");
        // Each observer is wrapped in a LambdaDispatcher that also receives this instance.
        super.observe(owner, new LambdaDispatcher(this, observer));
    }

    @Override
    public void postValue(T t) {
        // Set before calling super, in both overrides, so the flag is already true if observers
        // run during that call.
        this.pending.set(true);
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        // The account forwarders set their results from the io threads of their requests: there the value is posted.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            super.postValue(t);
            return;
        }
        super.setValue(t);
    }

    /** postValue under LiveData's shrunk name, which the account screens' forwarders call. */
    public final void j(T value) {
        postValue(value);
    }

    /** observe under LiveData's shrunk name, which the reset-password dialog calls. */
    public final void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
