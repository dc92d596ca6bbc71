package app.api;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

/**
 * A value kept in local storage and shared as a stream. The stored value is read once, on first
 * use; when nothing is stored, the initial value given to the constructor stands in for it. Each
 * saved value is written back through {@link #onValueChanged} and sent to the stream.
 */
public abstract class RefreshableValue<T> extends app.update.InitOnce {
    public final T initialValue;
    /** Emits the current value to each new subscriber, then every saved value. */
    public final BehaviorProcessor<T> subject = BehaviorProcessor.create();
    /** The stream of values, as read by the screens. */
    public final Flowable<T> messages = subject;
    /** The same stream, under the name the push handler sends new values by. */
    public final BehaviorProcessor<T> messageSubject = subject;
    /** The same stream, under the name the user-details readers (UserDetailsObserver) use. */
    public final BehaviorProcessor<T> userDetailsStream = subject;
    private T cachedValue;
    private boolean loaded;

    protected RefreshableValue(T initialValue) {
        this.initialValue = initialValue;
    }

    /** Reads the stored value; null when nothing is stored. */
    public abstract T fetchValue();

    /** Writes a new value to storage. */
    public abstract void onValueChanged(T value);

    /** Reads the stored value once, the first time it is needed, and sends it to the stream. */
    public final void ensureLoaded() {
        T value;
        synchronized (this) {
            if (loaded) {
                return;
            }
            value = fetchValue();
            if (value == null) {
                value = initialValue;
            }
            cachedValue = value;
            loaded = true;
        }
        if (value != null) {
            subject.onNext(value);
        }
    }

    public final T getCachedValue() {
        ensureLoaded();
        synchronized (this) {
            return cachedValue;
        }
    }

    public final T getCached() {
        return getCachedValue();
    }

    public final T getValue() {
        return getCachedValue();
    }

    public final T get() {
        return getCachedValue();
    }

    /** Keeps the value, writes it to storage and sends it to the stream. */
    public final void save(T value) {
        store(value);
        if (value != null) {
            subject.onNext(value);
        }
    }

    /** Keeps the value and writes it to storage, without sending it to the stream. */
    public final void setCachedValue(T value) {
        store(value);
    }

    /** Forgets the value read so far: the next read takes it from storage again. */
    public final synchronized void reset() {
        cachedValue = null;
        loaded = false;
    }

    /** Keeps the value and writes it to storage, without sending it to the stream. */
    public final synchronized void store(T value) {
        cachedValue = value;
        loaded = true;
        onValueChanged(value);
    }

    /** The setter that pairs with getCached (the friends' tasks set the new friend count): save. */
    public final void setCached(T value) {
        save(value);
    }

    /** The setter that pairs with get (MessagingService stores the new friend count): save. */
    public final void set(T value) {
        save(value);
    }
}
