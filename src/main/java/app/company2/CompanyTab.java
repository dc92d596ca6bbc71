/*
 * Lists the company detail tabs, each with a title string resource and a highlighted flag that
 * TabsSetup uses to decide which tabs are added.
 */
package app.company2;

import com.sydara.sydara.R;

public enum CompanyTab {
    BROCHURES(R.string.company_details_overview_brochures, false, 2),
    NEWSLETTER(R.string.company_details_overview_news_letter, false, 2),
    OFFERS(R.string.company_details_overview_offers, false),
    STORES(R.string.company_details_overview_stores, false, 2);

    public final boolean highlighted;
    public final int titleRes;

    // Bit 2 of the mask marks the default value (true) for highlighted
    CompanyTab(int titleRes, boolean highlighted, int mask) {
        // For the three entries with mask 2, 2 & 2 is 2, so highlighted is true. OFFERS uses the
        // two-argument constructor and stays false.
        this(titleRes, (mask & 2) != 0 ? true : highlighted);
    }

    private CompanyTab(int titleRes, boolean highlighted) {
        this.titleRes = titleRes;
        this.highlighted = highlighted;
    }
}
