/*
 * Default supplier returning false, given to the preference for grouping completed shopping items
 * so it reads false until set.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GroupCompletedDefault extends Lambda implements Function0
{
    public static final GroupCompletedDefault INSTANCE = new GroupCompletedDefault();
    
    public GroupCompletedDefault() {
        super(0);
    }
    
    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
