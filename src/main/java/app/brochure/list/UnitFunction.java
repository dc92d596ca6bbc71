/*
 * No-op Function0 that returns Unit, shared through the single INSTANCE so that callers needing an
 * empty callback allocate nothing.
 */
package app.brochure.list;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitFunction extends Lambda implements Function0 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitFunction() {
        super(0);
    }
}
