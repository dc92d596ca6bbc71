/*
 * Sorts brochure overviews with valid ones first, then future ones, then expired ones, and returns
 * 0 when either argument is null.
 */
package app.brochure.loader;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.Comparator;
import java.util.Date;

public final class BrochureOverviewComparator implements Comparator<BrochureOverview> {
    @Override
    public int compare(BrochureOverview a, BrochureOverview b) {
        if (a != null && b != null) {
            if ((a.isExpired() && b.isValid()) || (a.isExpired() && b.isFuture()) || (a.isFuture() && b.isValid())) {
                return 1;
            } else if ((a.isValid() && (b.isFuture() || b.isExpired())) || (a.isFuture() && b.isExpired())) {
                return -1;
            } else if (a.isFuture() && b.isFuture() && a.getBeginDate() != null && !a.getBeginDate().equals(b.getBeginDate())) {
                return a.getBeginDate().compareTo(b.getBeginDate());
            } else {
                // All other pairs fall back to ascending end date, and a missing end date on the
                // first argument counts as equal.
                Date dateA = a.getEndDate();
                return dateA == null ? 0 : dateA.compareTo(b.getEndDate());
            }
        } else {
            return 0;
        }
    }
}
