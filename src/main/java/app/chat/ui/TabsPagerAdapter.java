/*
 * Supplies the two tabs of the Chucker screen: a transaction list at position 0 and a throwable
 * list at every other position, each titled from string resources.
 */
package app.chat.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import com.sydara.sydara.R;

import com.chuckerteam.chucker.internal.ui.transaction.TransactionListFragment;

import java.lang.ref.WeakReference;

/**
 * Pager adapter class for the Network/Errors tabs.
 */
public final class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held weakly so the adapter does not keep the context alive; getPageTitle returns null once
     * the context has been collected.
     */
    public final WeakReference<Context> contextRef;

    public TabsPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 gives the errors tab; getCount limits positions to 0 and 1.
        if (position == 0) {
            fragment = new TransactionListFragment();
        } else {
            fragment = new com.chuckerteam.chucker.internal.ui.throwable.ThrowableListFragment();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context context = contextRef.get();
        return context != null ? context.getString(position == 0 ? R.string.chucker_tab_network : R.string.chucker_tab_errors) : null;
    }
}
