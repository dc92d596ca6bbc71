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
     * The app's forwarders set their results from the io threads of their requests (no observeOn between):
     * there the value is posted, as LiveData takes it off the main thread.
     */
    @Override
    public void setValue(T value) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            super.postValue(value);
        }
    }

    /**
     * postValue under LiveData's shrunk name, which the brochure viewer's error forwarder calls (from
     * an Rx callback, so possibly off the main thread).
     */
    public final void j(T value) {
        postValue(value);
    }
}
