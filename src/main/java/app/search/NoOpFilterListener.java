/*
 * A single shared filter listener that accepts any SearchFilter and does nothing with it;
 * SearchFilterDialog uses it as the default until another listener is assigned.
 */
package app.search;

import com.sydara.sydara.v2.ui.search.SearchFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFilterListener extends Lambda implements Function1 {
    public static final NoOpFilterListener INSTANCE = new NoOpFilterListener();

    public NoOpFilterListener() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // A null filter still throws here, even though the value is otherwise ignored.
        Intrinsics.checkNotNullParameter((SearchFilter) p1, "it");
        return Unit.INSTANCE;
    }
}
