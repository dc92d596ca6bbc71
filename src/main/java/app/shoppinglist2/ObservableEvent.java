package app.shoppinglist2;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/**
 * An ObservableState for outcomes rather than states (a login's result): each observer gets the values set after it
 * started observing, not the one that was there before (a login dialog opened after a sign-out does not take the
 * earlier login's success and close at once).
 */
public final class ObservableEvent<T> extends ObservableState<T> {
    private int sets;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        int[] seen = {sets};
        super.observe(owner, value -> {
            if (seen[0] != sets) {
                seen[0] = sets;
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sets++;
        }
        super.setValue(value);
    }
}
