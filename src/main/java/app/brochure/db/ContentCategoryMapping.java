/*
 * Builds a table once, when the class loads, indexed by ContentCategory ordinal, so that code
 * switching on a category can look up its branch number.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.ContentCategory;

/* Maps each ContentCategory ordinal to its switch branch number. */
public final class ContentCategoryMapping {
    public static final int[] $SwitchMap$com$sydara$sydara$v2$brochure$overview$ContentCategory;

    static {
        // The table is sized from values(), so every ordinal has a slot. A category not set below
        // keeps 0, which none of the branch numbers 1 to 11 uses.
        int[] is = new int[ContentCategory.values().length];
        is[ContentCategory.GROCERIES.ordinal()] = 1;
        is[ContentCategory.PHARMACY.ordinal()] = 2;
        is[ContentCategory.PETS.ordinal()] = 3;
        is[ContentCategory.HOME_AND_GARDEN.ordinal()] = 4;
        is[ContentCategory.ELECTRONICS.ordinal()] = 5;
        is[ContentCategory.BABY_KIDS.ordinal()] = 6;
        is[ContentCategory.FASHION.ordinal()] = 7;
        is[ContentCategory.AUTOMATIVE.ordinal()] = 8;
        is[ContentCategory.SPORTING_GOODS.ordinal()] = 9;
        is[ContentCategory.OFFICE.ordinal()] = 10;
        is[ContentCategory.OTHER.ordinal()] = 11;
        $SwitchMap$com$sydara$sydara$v2$brochure$overview$ContentCategory = is;
    }
}
