/*
 * Singleton Function0 that creates a new, empty ObservableState on every invoke, so each caller
 * gets its own holder.
 */
package app.shoppinglist2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListFactory extends Lambda<ObservableState<Object>> implements Function0<ObservableState<Object>> {
    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public ObservableState<Object> invoke() {
        return new ObservableState<>();
    }
}
