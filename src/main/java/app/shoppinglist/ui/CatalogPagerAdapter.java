/*
 * Feeds a ViewPager2 with one ShoppingListFragment2 page per ShoppingListSummary, and gives each
 * page its summary's type, name and publisher id as fragment arguments. setSummaries replaces the
 * summaries and a parallel list of typeKey ids together, then notifies the pager. getItemId and
 * containsItem answer from those ids, so the pager can match existing fragments to pages across
 * updates.
 */
package app.shoppinglist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogPagerAdapter extends FragmentStateAdapter {
    /**
     * Starts empty, so the pager shows no pages until setSummaries runs; it stays index-aligned
     * with summaryIds.
     */
    public List<ShoppingListSummary> summaries = (List) EmptyList.INSTANCE;
    public List<Long> summaryIds = new ArrayList();

    public CatalogPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public boolean containsItem(long itemId) {
        return this.summaryIds.contains(Long.valueOf(itemId));
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int position) {
        ShoppingListSummary summary = this.summaries.get(position);
        Intrinsics.checkNotNullParameter(summary, "summary");
        Fragment shoppingListFragment2 = new ShoppingListFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("summary_type", summary.type);
        bundle.putString("summary_name", summary.name);
        Long publisherId = summary.publisherId;
        // A missing publisher id is stored as 0, so the page cannot tell null from an actual id of
        // 0.
        bundle.putLong("summary_publisher_id", publisherId == null ? 0L : publisherId.longValue());
        shoppingListFragment2.setArguments(bundle);
        return shoppingListFragment2;
    }

    @Override
    public int getItemCount() {
        return this.summaries.size();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public long getItemId(int position) {
        // Positions outside summaryIds yield id 0 instead of throwing.
        Long itemId = (Long) CollectionsKt.getOrNull(this.summaryIds, position);
        if (itemId == null) {
            return 0;
        }
        return itemId.longValue();
    }

    /**
     * Replaces the pages with one page per summary; a page keeps its id (the summary's typeKey)
     * while its summary stays, so its fragment state survives the update.
     */
    public final void setSummaries(List<ShoppingListSummary> summaries) {
        List<Long> ids = new ArrayList<>(summaries.size());
        for (ShoppingListSummary summary : summaries) {
            ids.add(Long.valueOf(summary.typeKey));
        }
        // Both lists are swapped before notifyDataSetChanged, so the pager reads counts and ids
        // from the same update.
        this.summaries = summaries;
        this.summaryIds = ids;
        notifyDataSetChanged();
    }
}
