/*
 * Default supplier returning true, used by createPref$default when a boolean preference gets no
 * default of its own.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrueSupplier extends Lambda implements Function0
{
    public static final TrueSupplier INSTANCE = new TrueSupplier();
    
    public TrueSupplier() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return Boolean.TRUE;
    }
}
