package selection;

import java.util.List;

/**
 * Where a rotating selection takes its candidate ids from, in the order they are to be shown
 * (SelectionController's state; app.callbacks.ActionDispatcher code 16 loads them on each signal).
 */
public interface SelectionSource {
    List<Long> ids();
}
