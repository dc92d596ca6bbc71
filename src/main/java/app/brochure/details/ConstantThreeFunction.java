/*
 * A one-argument function that requires a non-null list and answers 3 whatever the list holds;
 * INSTANCE is the shared copy.
 */
package app.brochure.details;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConstantThreeFunction extends Lambda implements Function1 {
    public static final ConstantThreeFunction INSTANCE = new ConstantThreeFunction();

    public ConstantThreeFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((List) obj, "it");
        return 3;
    }
}
