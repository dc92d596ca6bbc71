package app.brochure.cache;

import checks.NullChecks;

import functions.SingleArgFunction;

import support.BaseLambda;

import java.util.List;

// Always selects the width at index 0.
public final class ZeroWidthIndex extends BaseLambda implements SingleArgFunction {
    public static final ZeroWidthIndex INSTANCE = new ZeroWidthIndex();

    public ZeroWidthIndex() {
        super(1);
    }

    @Override
    public Object invoke(Object widths) {
        NullChecks.checkNotNullParameter((List) widths, "it");
        // The width list is only null-checked, so an empty list still yields index 0.
        return 0;
    }
}
