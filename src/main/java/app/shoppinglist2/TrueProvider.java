/*
 * Singleton Function0 that returns Boolean.TRUE on every invoke, for callers that need a condition
 * that always holds.
 */
package app.shoppinglist2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrueProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final TrueProvider INSTANCE = new TrueProvider();

    public TrueProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
