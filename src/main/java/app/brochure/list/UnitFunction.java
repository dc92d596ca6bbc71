package app.brochure.list;

import app.util.FunctionReference;

import functions.Function0;

import lang.Unit;

/**
 * A stateless no-op that returns Unit. Use the shared INSTANCE instead of creating new ones.
 */
public final class UnitFunction extends FunctionReference implements Function0 {
    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitFunction() {
        super(0);
    }
}
