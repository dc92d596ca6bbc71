/*
 * Gives the account pager one fragment per entry in tabs, picking the fragment class from the
 * tab's enum ordinal. Item IDs are those ordinals as well, so FragmentStateAdapter can match saved
 * page fragments to tabs when the list changes.
 */
package account;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sydara.sydara.v2.ui.main.account.details.address.AccountAddressFragment;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.NoWhenBranchMatchedException;

import java.util.List;

public final class AccountPagerAdapter extends FragmentStateAdapter {
    /**
     * Comes from requireContext, so the adapter has to be built while the fragment is attached;
     * otherwise that call throws IllegalStateException.
     */
    public final Context context;
    /**
     * Starts empty, so getItemCount is 0 and no page exists until the list is replaced.
     */
    public List<? extends AccountTab> tabs;

    @Override
    public Fragment createFragment(int position) {
        // Example: with tabs holding ordinals [2, 0], position 0 gives AccountAddressFragment and
        // position 1 gives AccountInfoFragment.
        int ordinal = tabs.get(position).ordinal();
        if (ordinal == 0) {
            return new AccountInfoFragment();
        }
        if (ordinal == 1) {
            return new FriendsFragment();
        }
        if (ordinal == 2) {
            return new AccountAddressFragment();
        }
        // Any ordinal other than 0 to 3 throws NoWhenBranchMatchedException.
        if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        }
        return new ShopTogetherFragment();
    }

    public AccountPagerAdapter(Fragment fragment) {
        super(fragment);

        context = fragment.requireContext();
        tabs = EmptyList.INSTANCE;
    }

    @Override
    public boolean containsItem(long itemId) {
        // This reverses getItemId: the id is taken as an ordinal and looked up in values().
        AccountTab[] values = AccountTab.values();
        return tabs.contains(values[(int)itemId]);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int i) {
        // getOrNull returns null for a position outside the list, which turns into id -1.
        AccountTab accountTab = CollectionsKt.getOrNull(tabs, i);
        return accountTab == null ? -1L : (long) accountTab.ordinal();
    }
}
