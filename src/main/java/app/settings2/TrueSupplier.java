package app.settings2;

import uk.Function0;
import app.util.Lambda;

/**
 * Always returns true. createPref$default uses it when bit 4 of the mask is set.
 */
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
