/*
 * Wraps a LiveData in a MediatorLiveData that forwards a value only when it passes a check against
 * the last value it forwarded.
 */
package app.common;

import androidx.lifecycle.LiveData;

public final class LiveDataExtensionsKt {
    /**
     * Filter identical values to prevent unnecessary updates of data consumers.
     */
    public static final <T> LiveData<T> distinctUntilChanged(LiveData<T> liveData) {
        tf.b_2.h(liveData, "<this>");
        final androidx.lifecycle.MediatorLiveData<T> result = new androidx.lifecycle.MediatorLiveData<>();
        // update only if value has changed
        result.addSource(liveData, new androidx.lifecycle.Observer<T>() {
            public T lastValue;
            public boolean initialized;

            @Override
            public void onChanged(T value) {
                // The first value is always forwarded, even a null one. After that, a true result
                // from tf.b_2.b(value, lastValue) drops the update. A null that arrives after a
                // non-null value skips that check and is always posted.
                if (!this.initialized) {
                    this.initialized = true;
                } else if (value != null || lastValue == null) {
                    if (tf.b_2.b(value, lastValue)) return;
                }
                this.lastValue = value;
                // postValue hands the update to the main thread, so the source may emit from any
                // thread.
                result.postValue(value);
            }
        });
        return result;
    }
}
