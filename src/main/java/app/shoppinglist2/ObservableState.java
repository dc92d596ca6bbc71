package app.shoppinglist2;

/**
 * Live data that holds the current state of a screen or of one of its operations (progress,
 * results, errors). Observers get the latest state when they start observing.
 */
public class ObservableState<T> extends androidx.lifecycle.MutableLiveData<T> {

    public ObservableState() {
        super();
    }

    public ObservableState(T value) {
        super(value);
    }

    /**
     * postValue under LiveData's shrunk name, which the brochure viewer's error forwarder calls (from
     * an Rx callback, so possibly off the main thread).
     */
    public final void j(T value) {
        postValue(value);
    }
}
