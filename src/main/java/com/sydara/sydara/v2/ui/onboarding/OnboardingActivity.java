/*
 * Activity that runs onboarding as a ViewPager over the pages listed by OnboardingViewModel. setUp
 * first shows a message dialog when the intent carries remote_message_data. It then observes the
 * view model's LiveData events and an AccountSettingsViewModel's unsubscribe-dialog event. Next it
 * builds the pager, or completes onboarding at once when there are no pages, and registers a
 * router result listener for the guest_invite key. onDestroyInitialized disposes that listener, so
 * setUp must have run first.
 */
package com.sydara.sydara.v2.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import app.ui.account.AccountSettingsViewModel;
import app.activity.BaseActivity;
import com.sydara.sydara.R;
import app.location2.LocationDialogFragment;
import q.ActionDispatcher;
import app.main.MessageDialogFragment;
import app.onboarding.OnboardingActivityObserver;
import app.onboarding.OnboardingLocationPermissionCallback;
import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.OnboardingViewModel;
import app.onboarding.OnboardingViewModelObserver;
import com.github.terrakok.cicerone.ResultWire;
import com.github.terrakok.cicerone.ResultListener;
import com.github.terrakok.cicerone.ResultListenerHandler;
import com.github.terrakok.cicerone.Router;
import startup.StartupTrace;
import app.clock.LocationTracker;

import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class OnboardingActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final LocationTracker activityHelper;
    /**
     * Resolved lazily: the first getValue creates the view model in this activity's ViewModelStore
     * or fetches it from there, so it outlives configuration changes.
     */
    public final Lazy onboardingViewModel$delegate;
    public final Lazy secondaryViewModel$delegate;
    /**
     * Assigned at the end of setUp and read in onDestroyInitialized to drop the guest invite
     * listener.
     */
    public ActionDispatcher resultListenerHandler;

    /**
     * Dismiss callback for LocationDialogFragment: when the dialog closes, the view model is told
     * to select the LOCATION page.
     */
    private static final class ShowLocationCallback extends Lambda implements Function0 {
        private final OnboardingActivity activity;

        @Override
        public Object invoke() {
            this.activity.getOnboardingViewModel().selectPage(OnboardingPage.LOCATION);
            return Unit.INSTANCE;
        }

        public ShowLocationCallback(OnboardingActivity activity) {
            super(0);
            this.activity = activity;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // Runs for every fragment attached to this activity, including ones the fragment manager
        // restores, so a recreated location dialog gets a callback bound to the current activity.
        if (fragment instanceof LocationDialogFragment) {
            ((LocationDialogFragment) fragment).setOnDismissCallback(new ShowLocationCallback(this));
        }
    }

    @Override
    public void setUp(Bundle bundle) {
        // Passing 0 for both animations makes the activity appear without the default transition.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_onboarding);
        Intent intent = getIntent();
        // A null intent is handled the same way as a missing extra.
        String stringExtra = intent == null ? null : intent.getStringExtra("remote_message_data");
        // An empty string counts as absent, so no dialog opens for it.
        if (stringExtra != null && stringExtra.length() == 0) {
            stringExtra = null;
        }
        if (stringExtra != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            MessageDialogFragment.show(stringExtra, fragmentManager);
        }
        OnboardingViewModel onboardingViewModel = getOnboardingViewModel();
        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering once
        // it is destroyed. The integers set apart the OnboardingActivityObserver instances (0 to
        // 3) and the OnboardingViewModelObserver ones (0 and 1).
        onboardingViewModel.getStartEvent().observe(this, new OnboardingActivityObserver(this, 0));
        onboardingViewModel.getPermissionEvent().observe(this, new OnboardingActivityObserver(this, 1));
        onboardingViewModel.getLoading().observe(this, new OnboardingViewModelObserver(onboardingViewModel, this, 0));
        onboardingViewModel.getSkipEvent().observe(this, new OnboardingActivityObserver(this, 2));
        onboardingViewModel.getGuestInviteEvent().observe(this, new OnboardingViewModelObserver(onboardingViewModel, this, 1));
        onboardingViewModel.getSelectedPage().observe(this, new OnboardingViewModelObserver(this, onboardingViewModel));
        ((AccountSettingsViewModel) this.secondaryViewModel$delegate.getValue()).getShowUnsubscribeDialog().observe(this, new OnboardingActivityObserver(this, 3));
        // With an empty list, onboarding completes immediately with false and the pager never gets
        // an adapter.
        List<OnboardingPage> pages = getOnboardingViewModel().getPages();
        if (pages.isEmpty()) {
            getOnboardingViewModel().completeOnboarding(false);
        } else {
            ViewPager viewPager = (ViewPager) findViewById(R.id.onboarding_view_pager);
            // Keeps every page in memory; with two pages, the one next to the current page is
            // never destroyed.
            viewPager.setOffscreenPageLimit(pages.size());
            FragmentManager fragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            viewPager.setAdapter(new OnboardingPagerAdapter(fragmentManager, pages));
        }
        // Both startup traces are stopped only after the layout and pager are set up.
        StartupTrace.APP_START.stop();
        StartupTrace.APP_START_FIRST_RUN.stop();
        // Register the guest invite result listener; removed again in tearDown()
        Router router = getRouter();
        Object guestInviteListener = new OnboardingLocationPermissionCallback(this);
        Intrinsics.checkNotNullParameter("guest_invite", "key");
        Intrinsics.checkNotNullParameter(guestInviteListener, "listener");
        // The router returns a registration handle; requireNonNull fails fast with
        // NullPointerException if it is null.
        Object registry = router.setResultListener("guest_invite", (ResultListener) guestInviteListener);
        Objects.requireNonNull(registry);
        Intrinsics.checkNotNullParameter("guest_invite", "key");
        Intrinsics.checkNotNullParameter(guestInviteListener, "listener");
        // Keeps the handle together with its key so onDestroyInitialized can dispose of the
        // registration.
        this.resultListenerHandler = new ActionDispatcher(registry, "guest_invite");
    }

    @Override
    public void onDestroyInitialized() {
        ActionDispatcher actionDispatcher = this.resultListenerHandler;
        // Disposing removes the guest invite listener from the router, so the router no longer
        // holds this destroyed activity.
        if (actionDispatcher != null) {
            ((ResultListenerHandler) actionDispatcher.target).dispose();
            String key = (String) actionDispatcher.payload;
            Intrinsics.checkNotNullParameter(key, "$key");
            return;
        }
        // Reached only when setUp never assigned the handle; it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("resultListenerHandler");
        throw null;
    }

    public OnboardingActivity() {
        super(0, false, false, 7);
        ComponentActivity componentActivity = this;
        // ViewModelLazy takes the model class, a store producer and a factory producer; nothing is
        // created until getValue.
        this.onboardingViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new StoreGetter(componentActivity), new DefaultFactoryGetter(componentActivity));
        // The account settings view model uses the same scheme, with getter classes whose code
        // matches StoreGetter and DefaultFactoryGetter.
        this.secondaryViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AccountSettingsViewModel.class), new ViewModelStoreGetter(componentActivity), new ViewModelFactoryGetter(componentActivity));
        this.activityHelper = new LocationTracker(componentActivity);
    }

    public final OnboardingViewModel getOnboardingViewModel() {
        return (OnboardingViewModel) this.onboardingViewModel$delegate.getValue();
    }

    /**
     * True shows the overlay and spinner (VISIBLE, 0); false removes them from the layout (GONE,
     * 8). The null checks let the layout leave out either view.
     */
    public final void setAutoLocating(boolean z) {
        View findViewById = findViewById(R.id.view_auto_locate_bg);
        if (findViewById != null) {
            findViewById.setVisibility(z ? 0 : 8);
        }
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.pb_auto_locate);
        if (progressBar != null) {
            progressBar.setVisibility(z ? 0 : 8);
        }
    }

    /**
     * Back steps one page left and never finishes the activity. On the first page it passes -1,
     * which ViewPager clamps to 0, so back then does nothing.
     */
    @Override
    public void onBackPressed() {
        ((ViewPager) findViewById(R.id.onboarding_view_pager)).setCurrentItem(((ViewPager) findViewById(R.id.onboarding_view_pager)).getCurrentItem() - 1);
    }
}
