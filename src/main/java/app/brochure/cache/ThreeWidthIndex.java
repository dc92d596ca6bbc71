/*
 * Width chooser that PageBitmapLoader passes to BrochurePage.getImageUrl for the second image
 * resolution. It holds no state, so one shared INSTANCE serves every call, and the list is only
 * null-checked.
 */
package app.brochure.cache;

import checks.NullChecks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

// Always selects the width at index 3.
public final class ThreeWidthIndex extends Lambda implements Function1 {
    public static final ThreeWidthIndex INSTANCE = new ThreeWidthIndex();

    public ThreeWidthIndex() {
        super(1);
    }

    @Override
    public Object invoke(Object widths) {
        NullChecks.checkNotNullParameter((List) widths, "it");
        return 3;
    }
}
