package base;

import livedata.LiveEvent;

/**
 * A one-off event for the screens' observers (see LiveEvent: each value set is delivered once). post hands the
 * value on from any thread.
 */
public class SingleLiveEvent<T> extends LiveEvent<T> {

    public void post(T value) {
        postValue(value);
    }
}
