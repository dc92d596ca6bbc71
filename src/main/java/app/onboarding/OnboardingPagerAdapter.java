/*
 * Supplies the onboarding view pager with one fragment per entry of the page list it is given, in
 * list order: LOCATION yields LocationOnboardingFragment and FAVORITES yields
 * OnboardingFavoritesFragment.
 */
package app.onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.onboarding.favorites.OnboardingFavoritesFragment;
import app.onboarding2.LocationOnboardingFragment;

import com.sydara.sydara.v2.ui.onboarding.OnboardingPage;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class OnboardingPagerAdapter extends FragmentPagerAdapter {
    public final List<OnboardingPage> pages;

    public OnboardingPagerAdapter(FragmentManager fm, List<? extends OnboardingPage> pages) {
        super(fm, 1);
        // The list is stored without copying, so getCount and getItem follow whatever list the
        // caller passed.
        this.pages = (List<OnboardingPage>) pages;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public int getCount() {
        return this.pages.size();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public Fragment getItem(int position) {
        OnboardingPage onboardingPage = this.pages.get(position);
        switch (onboardingPage) {
            case LOCATION:
                return new LocationOnboardingFragment();
            case FAVORITES:
                return new OnboardingFavoritesFragment();
            default:
                // Any other enum constant throws, so every page type that a list may contain needs
                // a case here.
                throw new NoWhenBranchMatchedException();
        }
    }
}
