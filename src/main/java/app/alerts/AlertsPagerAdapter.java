/*
 * Creates the three pages of the alerts pager by position, a new fragment on each createFragment
 * call: 0 is user alerts, 1 shopping list invitations, 2 chats. FragmentStateAdapter hosts them in
 * the given fragment's child fragment manager.
 */
package app.alerts;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.alerts2.UserAlertsFragment;

import app.shoppinglist.overview.ShoppingListInvitationsFragment;

import app.shoppinglist2.BaseSpeechFragment;

import chat.ChatListFragment;

public final class AlertsPagerAdapter extends FragmentStateAdapter {
    /**
     * Captured once with requireContext, so the adapter must be built while the fragment is
     * attached. AlertsFragment reads the tab titles from it.
     */
    public final Context context;

    @Override
    public Fragment createFragment(int position) {
        BaseSpeechFragment fragment;
        switch (position) {
            case 0:
                fragment = new UserAlertsFragment();
                break;
            case 1:
                fragment = new ShoppingListInvitationsFragment();
                break;
            case 2:
                fragment = new ChatListFragment();
                break;
            default:
                // Positions outside 0 to 2 throw, and getItemCount of 3 keeps the pager within
                // that range.
                throw new IllegalArgumentException();
        }
        return fragment;
    }

    public AlertsPagerAdapter(Fragment fragment) {
        super(fragment);
        context = fragment.requireContext();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
