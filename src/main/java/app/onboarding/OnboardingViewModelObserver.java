/*
 * Routes view model LiveData changes to OnboardingActivity, and kind picks the reaction. Kind 0
 * handles a boolean outcome by selecting the LOCATION page or showing a connection error. Kind 1
 * jumps the pager to the FAVORITES page, or finishes the activity when there is none. Every other
 * kind, including the 2 set by the two-argument constructor, advances the pager when the selected
 * page is the one on screen. On the last page it either opens the invitation screen or completes
 * onboarding.
 */
package app.onboarding;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.ContextUtilsKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.ui.invitation.ValraNixActivity;
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;
import com.sydara.sydara.v2.ui.onboarding.OnboardingPage;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingViewModelObserver implements Observer {
    public final int kind;
    public final OnboardingActivity activity;
    public final OnboardingViewModel viewModel;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = 0;
        switch (this.kind) {
            case 0:
                OnboardingViewModel this_apply = this.viewModel;
                OnboardingActivity this$0 = this.activity;
                Boolean success = (Boolean) value;
                int i2 = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // Success reselects LOCATION through selectPage, which lets the default-kind
                // observer move past it if it is the page on screen.
                if (success.booleanValue()) {
                    this_apply.selectPage(OnboardingPage.LOCATION);
                } else {
                    ContextUtilsKt.showToastRes(this$0, R.string.connection_error, 0, null, 0, 0, 30);
                    this$0.setAutoLocating(false);
                }
                // Auto-locating is switched off after either outcome.
                this$0.setAutoLocating(false);
                return;
            case 1:
                OnboardingViewModel this_apply2 = this.viewModel;
                OnboardingActivity this$02 = this.activity;
                Unit unit = (Unit) value;
                int i3 = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                int indexOf = this_apply2.pages.indexOf(OnboardingPage.FAVORITES);
                ViewPager viewPager = (ViewPager) this$02.findViewById(R.id.onboarding_view_pager);
                // indexOf gives -1 when the flow has no FAVORITES page; in that case, or when the
                // pager view is missing, the activity closes with RESULT_OK (-1).
                if (viewPager != null && indexOf >= 0) {
                    viewPager.setCurrentItem(indexOf);
                    return;
                } else {
                    this$02.setResult(-1);
                    this$02.finish();
                    return;
                }
            default:
                OnboardingActivity this$03 = this.activity;
                OnboardingViewModel this_apply3 = this.viewModel;
                OnboardingPage it = (OnboardingPage) value;
                int i4 = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                ViewPager viewPager2 = (ViewPager) this$03.findViewById(R.id.onboarding_view_pager);
                // getOrNull returns null for a pager index past the list, so an out-of-range
                // position never matches and the event is ignored. Only a page equal to the one on
                // screen moves the flow on; any other value does nothing.
                if (it == CollectionsKt.getOrNull(this_apply3.pages, viewPager2.getCurrentItem())) {
                    PagerAdapter adapter = viewPager2.getAdapter();
                    if (adapter != null) {
                        i = adapter.getCount();
                    }
                    // With a count of 3 and current item 1, the pager smooth-scrolls to item 2; at
                    // item 2 the flow is on its last page. A missing adapter leaves the count at
                    // 0, which is also treated as the last page.
                    if (viewPager2.getCurrentItem() < i - 1) {
                        viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                        return;
                    }
                    DynamicLinkInfo dynamicLinkInfo = this_apply3.accountSession.pendingLinkInfo.getValue();
                    // On the last page a pending guest-name invitation opens
                    // ValraNixActivity instead of completing onboarding.
                    if ((dynamicLinkInfo != null ? dynamicLinkInfo.invitationStatus : null) == DynamicLinkInfo.InvitationStatus.GUEST_NAME_REQUIRED) {
                        this$03.getRouter().navigateTo(ValraNixActivity.ActivityLauncher.INSTANCE);
                        return;
                    } else {
                        // true lets completeOnboarding raise guestInviteEvent when the timestamp
                        // is positive.
                        this_apply3.completeOnboarding(true);
                        return;
                    }
                }
                return;
        }
    }

    public OnboardingViewModelObserver(OnboardingActivity onboardingActivity, OnboardingViewModel onboardingViewModel) {
        // Fixes kind at 2, which falls to the default branch that reacts to selected pages.
        this.kind = 2;
        this.activity = onboardingActivity;
        this.viewModel = onboardingViewModel;
    }

    public OnboardingViewModelObserver(OnboardingViewModel onboardingViewModel, OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.viewModel = onboardingViewModel;
        this.activity = onboardingActivity;
    }
}
