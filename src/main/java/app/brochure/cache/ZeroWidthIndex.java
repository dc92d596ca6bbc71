/*
 * Width chooser that PageBitmapLoader passes to BrochurePage.getImageUrl for the first image
 * resolution; it is stateless, so one shared INSTANCE serves every call.
 */
package app.brochure.cache;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

// Always selects the width at index 0.
public final class ZeroWidthIndex extends Lambda implements Function1 {
    public static final ZeroWidthIndex INSTANCE = new ZeroWidthIndex();

    public ZeroWidthIndex() {
        super(1);
    }

    @Override
    public Object invoke(Object widths) {
        NullChecks.checkNotNullParameter((List) widths, "it");
        return 0;
    }
}
