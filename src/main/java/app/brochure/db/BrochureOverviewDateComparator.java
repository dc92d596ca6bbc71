/*
 * Sorts brochure overviews by how their insert timestamp relates to the owning source's
 * cutoffTimestamp. Each compare call reads the cutoff afresh from the owner, so a changed cutoff
 * affects later sorts.
 */
package app.brochure.db;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.Comparator;

import tf.Intrinsics;

public final class BrochureOverviewDateComparator implements Comparator<BrochureOverview> {
    public final BrochureOverviewSource owner;

    public BrochureOverviewDateComparator(BrochureOverviewSource owner) {
        this.owner = owner;
    }

    // Overviews inserted after the cutoff come first, newest first among them
    @Override
    public final int compare(BrochureOverview a, BrochureOverview b) {
        BrochureOverviewSource owner = this.owner;
        Intrinsics.h(owner, "this$0");
        // The test is strictly greater, so an overview inserted exactly at the cutoff counts as
        // old.
        boolean aIsNew = a.getInsertDateTimestamp() > owner.cutoffTimestamp ? true : false;
        boolean bIsNew = b.getInsertDateTimestamp() > owner.cutoffTimestamp ? true : false;
        int newerFirst = -1;
        if (aIsNew && !bIsNew) {
            return newerFirst;
        }
        if (!aIsNew && bIsNew) {
            return 1;
        }
        if (aIsNew && bIsNew) {
            return Intrinsics.k(a.getInsertDateTimestamp(), b.getInsertDateTimestamp()) * -1;
        }
        if (!aIsNew && !bIsNew) {
            // Two old overviews compare equal, so a stable sort leaves them in their incoming
            // order.
            return 0;
        }
        throw new IllegalStateException();
    }
}
