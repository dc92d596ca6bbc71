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
}
