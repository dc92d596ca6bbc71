/*
 * Default supplier that always answers false; getExpandCommentsPref uses it for the per-list
 * comment preferences.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FalseSupplier extends Lambda implements Function0
{
    public static final FalseSupplier INSTANCE = new FalseSupplier();
    
    public FalseSupplier() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
