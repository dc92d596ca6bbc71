/*
 * Deferred task that the followed-brochures list schedules 1500 ms after a list arrives. When the
 * fragment's adapter is a BrochureOverviewAdapter4 and the main view model holds companies, it
 * works out which companies have no item of the matching type in the list. It gives that list to
 * the adapter and reports the old and new counts. The fragment's search suggestions are updated in
 * every case.
 */
package app.brochure.overview;

import androidx.paging.PagedList;

import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import app.brochure.overview2.BrochureOverviewAdapter;
import app.brochure.overview2.BrochureOverviewAdapter4;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class FollowedBrochuresCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BrochureOverviewFragment fragment;
    public final BrochureOverviewSortOrder sortOrder;
    /**
     * The list as it was at scheduling time, not necessarily what the adapter shows when this
     * runs.
     */
    public final PagedList<BrochureOverview> brochures;

    public FollowedBrochuresCallback(BrochureOverviewFragment brochureOverviewFragment, BrochureOverviewSortOrder brochureOverviewSortOrder, PagedList<BrochureOverview> pagedList) {
        super(0);
        this.fragment = brochureOverviewFragment;
        this.sortOrder = brochureOverviewSortOrder;
        this.brochures = pagedList;
    }

    @Override
    public Object invoke() {
        BrochureOverviewFragment fragment = this.fragment;
        BrochureOverviewSortOrder sortOrder = this.sortOrder;
        PagedList<BrochureOverview> brochures = this.brochures;
        BrochureOverviewAdapter adapter = fragment.adapter;
        BrochureOverviewAdapter4 adapter4;
        // Any other adapter type, or no adapter, skips the company update.
        if (adapter instanceof BrochureOverviewAdapter4) {
            adapter4 = (BrochureOverviewAdapter4) adapter;
        } else {
            adapter4 = null;
        }
        if (adapter4 != null) {
            List<Company> companies = (List<Company>) fragment.getMainViewModel().companies.getValue();
            if (companies != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : brochures) {
                    BrochureOverview brochureOverview = (BrochureOverview) obj;
                    // BROCHURE items are kept for FOLLOWED_BROCHURES and NEWSLETTER items for any
                    // other order. Null placeholders have no type and never match.
                    if ((brochureOverview == null ? null : brochureOverview.getType()) == (sortOrder == BrochureOverviewSortOrder.FOLLOWED_BROCHURES ? MediaItemType.BROCHURE : MediaItemType.NEWSLETTER)) {
                        arrayList.add(obj);
                    }
                }
                ArrayList<Long> arrayList2 = new ArrayList<Long>();
                for (BrochureOverview brochureOverview : (Iterable<BrochureOverview>) arrayList) {
                    Long publisherId = brochureOverview == null ? null : brochureOverview.getPublisherId();
                    if (publisherId != null) {
                        arrayList2.add(publisherId);
                    }
                }
                // Example: items (BROCHURE, publisher 5), (NEWSLETTER, publisher 7) and (BROCHURE,
                // publisher 9) with FOLLOWED_BROCHURES give the set {5, 9}.
                Set set = kotlin.collections.CollectionsKt.toSet(arrayList2);
                // Companies that have no listed item of the current type
                ArrayList arrayList3 = new ArrayList();
                // Continuing the example, companies with publishers 5, 7 and 8 leave 7 and 8.
                for (Object obj2 : companies) {
                    // A company's publisher id is matched against item publisher ids. Any company that
                    // matches is left out.
                    if (!set.contains(((Company) obj2).getPublisherId()))
                        arrayList3.add(obj2);
                }
                // The old count is read before the list is replaced, because both counts are
                // needed for the notification.
                int size = adapter4.companies.size();
                adapter4.companies = kotlin.collections.CollectionsKt.toMutableList(arrayList3);
                int size2 = arrayList3.size();
                // Called with the differ's item count, the old company count and the new company
                // count. Example: 3 companies replaced by 2 gives (itemCount, 3, 2).
                adapter4.notifyRangeUpdated(adapter4.differ.getItemCount(), size, size2);
            }
        }
        // Runs even when the company update was skipped.
        fragment.updateSearchSuggestions();
        return kotlin.Unit.INSTANCE;
    }
}
