/*
 * Orders brochure-and-company pairs for the overview in three tiers. Followed companies come
 * first, ranked by company order with 0 meaning unset. Other companies follow, ranked by
 * categorySortRank and then by click count, highest first. Remaining ties go to
 * compareByDateThenId, which compares overview phases at referenceDate for brochures of one
 * company and otherwise uses company priority and id.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.ContentCategory;
import com.sydara.sydara.v2.brochure.overview.ContentCategorySortOrder;
import com.sydara.sydara.v2.company.CategoryInfo;
import com.sydara.sydara.v2.company.Company;

import java.util.Comparator;
import java.util.Date;

import app.imaging.ImageUtils;

public final class BrochureOverviewComparator implements Comparator<BrochureWithCompany> {

    /**
     * Fixed at construction, so every comparison in one sort measures phases against the same
     * moment.
     */
    public final Date referenceDate;

    public BrochureOverviewComparator(Date referenceDate) {
        this.referenceDate = referenceDate;
    }

    @Override
    public int compare(BrochureWithCompany p1, BrochureWithCompany p2) {
        if (p1.getCompany().isFollowed()) {
            if (p2.getCompany().isFollowed()) {
                // case 1: both items belong to followed companies
                int order1 = p1.getCompany().getOrder() != 0 ? p1.getCompany().getOrder() : Integer.MAX_VALUE;
                int order2 = p2.getCompany().getOrder() != 0 ? p2.getCompany().getOrder() : Integer.MAX_VALUE;
                // Order 0 became Integer.MAX_VALUE above, so followed companies without an order
                // trail ordered ones: orders 3 and 0 give -1.
                if (order1 < order2) {
                    return -1;
                }
                if (order1 > order2) {
                    return 1;
                }
                return compareByDateThenId(p1, p2);
            } else {
                // case 2: p1 (followed) comes before p2 (not followed)
                return -1;
            }
        } else if (p2.getCompany().isFollowed()) {
          // Only p2's company is followed, so p1 goes after it.
          return 1;
        } else {
          // case 3: both items belong to companies that are not followed
          int categoryRank1 = categorySortRank(p1);
          int categoryRank2 = categorySortRank(p2);
          if (categoryRank1 < categoryRank2) {
              return -1;
          } else if (categoryRank1 > categoryRank2) {
              return 1;
          }
          long clickCount1 = p1.getCompany().getClickCount();
          long clickCount2 = p2.getCompany().getClickCount();
          // Higher click count comes first: 120 against 40 gives -1.
          if (clickCount1 > clickCount2) {
              return -1;
          } else if (clickCount1 < clickCount2) {
              return 1;
          } else {
              return compareByDateThenId(p1, p2);
          }
        }
    }

    public final int compareByDateThenId(BrochureWithCompany p1, BrochureWithCompany p2) {
        final int result;
        // longValue() compares the ids as primitive values, not as boxed references.
        if (p1.getCompany().getId().longValue() == p2.getCompany().getId().longValue()) {
            TimeWindow phase1 = ImageUtils.getOverviewPhase(p1.getBrochure(), referenceDate);
            // A null phase becomes TimeWindow.Past(Long.MAX_VALUE), so compareTo never receives
            // null.
            if (phase1 == null) {
                phase1 = new TimeWindow.Past(Long.MAX_VALUE);
            }
            TimeWindow phase2 = ImageUtils.getOverviewPhase(p2.getBrochure(), referenceDate);
            if (phase2 == null) {
                phase2 = new TimeWindow.Past(Long.MAX_VALUE);
            }
            int result2 = phase1.compareTo(phase2);
            // Equal phases are settled by tf.b_2.k on the two brochure ids, and its result is
            // returned as is.
            if (result2 == 0) {
                result2 = tf.b_2.k(p1.getBrochure().getId(), p2.getBrochure().getId());
            }
            result = result2;
        } else if (p1.getCompany().getPriority() < p2.getCompany().getPriority()) {
            result = -1;
        } else if (p2.getCompany().getPriority() < p1.getCompany().getPriority()) {
            result = 1;
        } else {
            // With equal priority the result is the id difference cast to int, so company ids 5
            // and 9 give -4.
            result = (int) (p1.getCompany().getId() - p2.getCompany().getId());
        }
        return result;
    }

    /**
     * Smaller ranks sort first. A missing company, a missing category or no matching
     * ContentCategory yields Integer.MAX_VALUE, which places the item after all resolved ones.
     */
    public static final int categorySortRank(BrochureWithCompany item) {
        // Takes the company from the brochure, not from item.getCompany() as compare does.
        Company company = item.getBrochure().getCompany();
        if (company == null) {
            return Integer.MAX_VALUE;
        }
        CategoryInfo category = company.getCategory();
        if (category == null) {
            return Integer.MAX_VALUE;
        }
        Integer id = category.getId();
        ContentCategory contentCategory = null;
        // Picks the first ContentCategory for which tf.b_2.b(c.getId(), id) is true; if none
        // matches, it stays null.
        for (ContentCategory c : ContentCategory.values()) {
            if (tf.b_2.b(c.getId(), id)) {
                contentCategory = c;
                break;
            }
        }
        if (contentCategory == null) {
            return Integer.MAX_VALUE;
        }
        ContentCategorySortOrder sortOrder;
        // GROCERIES, PHARMACY and PETS share DAILY, so among those three the click count decides.
        switch (contentCategory) {
            case GROCERIES:
            case PHARMACY:
            case PETS:
                sortOrder = ContentCategorySortOrder.DAILY;
                break;
            case HOME_AND_GARDEN:
                sortOrder = ContentCategorySortOrder.HOME_AND_GARDEN;
                break;
            case ELECTRONICS:
                sortOrder = ContentCategorySortOrder.ELECTRONICS;
                break;
            case BABY_KIDS:
                sortOrder = ContentCategorySortOrder.BABY_KIDS;
                break;
            case FASHION:
                sortOrder = ContentCategorySortOrder.FASHION;
                break;
            case AUTOMATIVE:
                sortOrder = ContentCategorySortOrder.AUTOMATIVE;
                break;
            case SPORTING_GOODS:
                sortOrder = ContentCategorySortOrder.SPORTING_GOODS;
                break;
            case OFFICE:
                sortOrder = ContentCategorySortOrder.OFFICE;
                break;
            case OTHER:
                sortOrder = ContentCategorySortOrder.OTHER;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        if (sortOrder == null) {
            return Integer.MAX_VALUE;
        }
        // The rank is the ordinal, so the declaration order of ContentCategorySortOrder sets the
        // category order.
        return sortOrder.ordinal();
    }
}
