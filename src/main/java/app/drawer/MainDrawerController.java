/*
 * Builds and maintains a right-side navigation drawer for the main activity with the
 * MaterialDrawer library. The constructor wires a profile header, a followed-companies row and an
 * app-info footer, then fills the list through rebuildItems. rebuildItems clears the adapter and
 * adds one row per DrawerItemType that passes VisibilityFilter for the signed-in state, so it
 * needs drawer to be built first. Taps on rows and header buttons funnel into handleItemClick,
 * which opens a dialog, screen or web page for the chosen type and then deselects and closes the
 * drawer. locationItem and feedbackItem keep the rows built for those two types.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.account.AccountSettingsViewModel;
import app.ui.account.LoginDialogFragment;
import app.ui.account.RegisterDialogFragment;
import q.ActionDispatcher;
import app.api.UrlBuilder;
import app.common.BackgroundExecutor;
import app.common.ShareHelper;
import app.update.AndroidConfig;
import app.location2.LocationDialogFragment;
import app.main.LocalOffersDialogFragment;
import app.main.MainViewModel;
import app.main.RateUsViewModel;
import onboarding.MarkOnboardingSeenAction;
import onboarding.OnboardingFlow;
import app.sharing.dialogs.CompanyPickerDialog;
import account.AccountTab;

import java.util.Iterator;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainScreen;
import com.sydara.sydara.v2.ui.main.drawer.DrawerItemType;
import com.sydara.sydara.v2.ui.settings.SettingsActivity;
import com.sydara.sydara.v2.ui.web.WebViewFragment;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserLocationInfo;
import com.sydara.sydara.v2.user.UserRole;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.materialize.view.ScrimInsetsRelativeLayout;

import java.util.List;

/**
 * Handlers below are inner classes, so they reach activity, drawer and the view models through the
 * enclosing instance.
 */
public final class MainDrawerController {

    public final MainActivity activity;
    public final MainViewModel mainViewModel;
    public final AccountSettingsViewModel accountViewModel;
    public final RateUsViewModel rateUsViewModel;

    /**
     * Assigned once in the constructor by builder.build(); rebuildItems, handleItemClick and every
     * click handler dereference it, so none may run before that.
     */
    public com.mikepenz.materialdrawer.Drawer drawer;

    /**
     * Holds the most recently built SET_LOCATION row, or null until addDrawerItem creates one.
     */
    public DrawerItem locationItem;

    /**
     * Holds the most recently built FEEDBACK row with its badge style, or null until one is
     * created.
     */
    public DrawerItem feedbackItem;

    /**
     * Starts as UNKNOWN, which the constructor uses for the first list; each rebuildItems call
     * replaces it.
     */
    public UserRole userRole = UserRole.UNKNOWN;

    public final AppInfoDrawerItem footerItem;

    /**
     * Built once in the constructor and re-added on every rebuild, so the same instance survives
     * each clear of the adapter; the footer is handled the same way.
     */
    public final FollowedCompaniesItem followedCompaniesItem;

    public final DrawerHeaderView profileHeader;

    public MainDrawerController(MainActivity activity, MainViewModel mainViewModel, AccountSettingsViewModel accountViewModel, RateUsViewModel rateUsViewModel, AndroidConfig appConfig) {
        this.activity = activity;
        this.mainViewModel = mainViewModel;
        this.accountViewModel = accountViewModel;
        this.rateUsViewModel = rateUsViewModel;

        com.mikepenz.materialdrawer.DrawerBuilder builder = new com.mikepenz.materialdrawer.DrawerBuilder();

        // The drawer is inserted into the activity's content frame when build() runs.
        builder.withRootView((ViewGroup) activity.findViewById(android.R.id.content));

        // header with login, profile and followed companies buttons
        profileHeader = new DrawerHeaderView(activity);

        builder.withActivity(activity);
        // build() accepts 5 (Gravity.RIGHT) or 8388613 (Gravity.END) as a
        // right-hand drawer.
        builder.withDrawerGravity(GravityCompat.END);
        // With this false, build() skips both status bar branches.
        builder.withTranslucentStatusBar(false);
        // Login shows the login dialog; the profile button goes through handleItemClick as
        // MY_ACCOUNT, so the drawer also closes; followed companies opens the list sorted by
        // following and leaves the drawer open.
        profileHeader.setOnLoginBtnClickListener(new LoginClick());

        profileHeader.setOnMyProfileBtnClickListener(new MyProfileClick());

        profileHeader.setOnFollowedCompaniesClickListener(new FollowedCompaniesClick());
        builder.withHeader(profileHeader);
        builder.withHeaderDivider(false);
        builder.withHeaderPadding(false);
        builder.withOnDrawerListener(new com.mikepenz.materialdrawer.Drawer.OnDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Scrolling back to the top on close makes the drawer reopen at the header; the
                // null check covers a missing list view.
                RecyclerView recyclerView = drawer.getRecyclerView();
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                }
            }
        });
        // A null animator turns off item animations, so clearing and re-adding every row in
        // rebuildItems happens without animation.
        builder.withItemAnimator(null);

        // build the drawer and attach it to the activity's content view
        drawer = builder.build();

        // item for followed companies
        FollowedCompaniesItem companiesItem = new FollowedCompaniesItem();
        // The row forwards a tapped company and its add-more button to these handlers.
        companiesItem.onCompanyClickListener = new CompanyClick();
        companiesItem.onAddMoreClickListener = new AddMoreClick();
        followedCompaniesItem = companiesItem;

        // drawer footer
        footerItem = new AppInfoDrawerItem(appConfig);

        // footerItem and followedCompaniesItem must be assigned before this call because
        // rebuildItems adds both.
        rebuildItems(userRole);
    }

    /**
     * Kotlin zero-argument function for the header login button; it passes false to the dialog's
     * show and returns Unit as Function0 requires.
     */
    final class LoginClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        LoginClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            LoginDialogFragment.Companion.show(activity.getSupportFragmentManager(), false);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Routes through the shared click path with no item name, so the account screen opens and the
     * drawer is deselected and closed.
     */
    final class MyProfileClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        MyProfileClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            handleItemClick(MainDrawerController.this, DrawerItemType.MY_ACCOUNT, null, 2);
            return kotlin.Unit.INSTANCE;
        }
    }

    final class FollowedCompaniesClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        FollowedCompaniesClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            mainViewModel.openCompanyList(CompanySort.FOLLOWING);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Casts its argument to Company, so any other type fails with ClassCastException; the drawer
     * closes before navigating.
     */
    final class CompanyClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

        CompanyClick() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            Company p1 = (Company) obj;
            drawer.closeDrawer();
            mainViewModel.openCompany(p1);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Closes the drawer first, then opens the company picker in toggle-follow mode.
     */
    final class AddMoreClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        AddMoreClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            drawer.closeDrawer();
            FragmentManager manager = activity.getSupportFragmentManager();
            CompanyPickerDialog.show(manager, CompanyPickerDialog.ActionType.ToggleFollowAction.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Static, so it works on whichever controller is passed in; every branch, including types
     * without an action, ends at the deselect and close below.
     */
    public static void handleItemClick(MainDrawerController self, DrawerItemType drawerItemType, String drawerItemName, int mask) {
        switch (drawerItemType) {
            case SHARE: {
                Context context = self.activity;
                // The shared text is built from the app's own package name, so it follows the
                // installed application id.
                ShareHelper.shareText$default(context, "https://play.google.com/store/apps/details?id=" + context.getPackageName(), 0, null, 6);
                break;
            }
            case FIREBASE_TOKEN:
                // The token fetch runs on a background thread; TokenFetchAction hands the result
                // back to the UI thread.
                BackgroundExecutor.runInBackground(new TokenFetchAction(self));
                break;
            case MY_ACCOUNT:
                self.activity.openAccountDetails(AccountTab.INFO);
                break;
            case TOP_COMPANIES:
                self.mainViewModel.openCompanyList(CompanySort.TOP_RETAILERS);
                break;
            case ORDER_COMPANIES:
                // setValue must be called on the main thread, which holds for click handlers.
                self.mainViewModel.orderCompaniesEvent.setValue(kotlin.Unit.INSTANCE);
                break;
            case CREATE_NEW_ACCOUNT: {
                RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
                FragmentManager manager = self.activity.getSupportFragmentManager();
                RegisterDialogFragment.Companion.show(manager, false, false, null);
                break;
            }
            case LOG_OUT:
                self.accountViewModel.loadUserDetails();
                break;
            case GENERAL_SETTINGS: {
                Context context = self.activity;
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            }
            case PUSH_SETTINGS:
                // If the alerts page is already showing, settings open directly; otherwise the
                // page is switched first and a second event asks for settings once the switch is
                // done.
                if (self.mainViewModel.currentPage.getValue() == MainScreen.ALERTS) {
                    self.mainViewModel.openPushSettingsEvent.postValue(kotlin.Unit.INSTANCE);
                } else {
                    self.mainViewModel.currentPage.postValue(MainScreen.ALERTS);
                    self.mainViewModel.openPushSettingsAfterSwitchEvent.postValue(kotlin.Unit.INSTANCE);
                }
                break;
            case LOCAL_OFFERS: {
                FragmentManager manager = self.activity.getSupportFragmentManager();
                new LocalOffersDialogFragment().show(manager, "local_offers_tag");
                break;
            }
            case FEEDBACK:
                self.rateUsViewModel.rateUsDismissed.postValue(Boolean.FALSE);
                break;
            case SET_LOCATION: {
                // Marks onboarding as seen in the background, then shows the location dialog
                // without waiting for that to finish.
                OnboardingFlow onboardingFlow = self.mainViewModel.dataRepository;
                BackgroundExecutor.runInBackground(new MarkOnboardingSeenAction(onboardingFlow));

                LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
                FragmentManager manager = self.activity.getSupportFragmentManager();
                companion.show(manager, false);
                break;
            }
            default: {
                String url;

                // Only PRIVACY and ABOUT reach this point with a path; any other type gets null
                // and just deselects and closes the drawer.
                switch (drawerItemType) {
                    case PUSH_SETTINGS:
                        url = "Account/Settings";
                        break;
                    case PRIVACY:
                        url = "Corp#datenschutz";
                        break;
                    case ABOUT:
                        url = "Corp";
                        break;
                    default:
                        url = null;
                        break;
                }

                if (url != null) {
                    // avoid a double slash between the site url and the path
                    if (UrlBuilder.siteUrl.endsWith("/") && url.startsWith("/")) {
                        url = url.substring(1);
                    }
                    // For ABOUT the result is siteUrl followed by Corp; PRIVACY appends
                    // Corp#datenschutz, keeping the fragment.
                    url = UrlBuilder.siteUrl + url;

                    // Switches to the drawer-content page, puts a web fragment in the detail
                    // container, makes that container visible (0 is View.VISIBLE), hides the main
                    // content and expands the app bar with animation.
                    self.mainViewModel.setCurrentPage(MainScreen.DRAWER_CONTENT);
                    MainActivity activity = self.activity;
                    WebViewFragment fragment = WebViewFragment.Companion.newInstance(url);
                    FragmentManager manager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.fl_detail_page, fragment, null);
                    // commit() is asynchronous, so the fragment attaches later while the
                    // visibility changes below take effect at once.
                    transaction.commit();
                    View detailPage = activity.getDelegate().findViewById(R.id.fl_detail_page);
                    detailPage.setVisibility(0);
                    activity.setMainContentVisible(false);
                    ((AppBarLayout) activity.findViewById(R.id.app_bar)).setExpanded(true, true);
                }
                break;
            }
        }

        // Runs for every type, so each tap leaves no row selected and the drawer closed.
        self.drawer.deselect();
        self.drawer.closeDrawer();
    }

    // add a single drawer item for the given type
    public final void addDrawerItem(DrawerItemType type) {
        com.mikepenz.materialdrawer.model.AbstractDrawerItem drawerItem;

        // The divider check comes first, so a type flagged as both divider and section becomes a
        // divider. Only plain rows get a click listener, so tapping a divider or section does
        // nothing.
        if (type.getDivider()) {
            drawerItem = new com.mikepenz.materialdrawer.model.DividerDrawerItem();
        } else if (type.getSection()) {
            drawerItem = new com.mikepenz.materialdrawer.model.SectionDrawerItem();
            com.mikepenz.materialdrawer.model.SectionDrawerItem sectionDrawerItem = (com.mikepenz.materialdrawer.model.SectionDrawerItem) drawerItem;
            sectionDrawerItem.withDivider(true);
            int res = type.getTitleRes();
            sectionDrawerItem.withName(new com.mikepenz.materialdrawer.holder.StringHolder(res));
        } else {
            DrawerItem primaryDrawerItem = new DrawerItem();
            drawerItem = primaryDrawerItem;

            // Zero means no resource, so a title and icon are set only when present; icons are
            // tinted with one fixed color.
            if (type.getTitleRes() != 0) {
                int res = type.getTitleRes();
                primaryDrawerItem.withName(new com.mikepenz.materialdrawer.holder.StringHolder(res));
            }
            if (type.getIconRes() != 0) {
                int res = type.getIconRes();
                primaryDrawerItem.withIcon(new com.mikepenz.materialdrawer.holder.ImageHolder(res));
                primaryDrawerItem.withIconColorRes(R.color.textColorPrimary2);
                primaryDrawerItem.withIconTintingEnabled(true);
            }
            primaryDrawerItem.bold = type.getBoldName();

            if (type == DrawerItemType.SET_LOCATION) {
                // special item for user location
                primaryDrawerItem.withDescriptionTextColorRes(R.color.textColorPrimary2);

                // Missing user details or a missing last location fall back to a new
                // UserLocationInfo, whose locationName becomes the description; the text is read
                // only when the row is built.
                UserDetails d = mainViewModel.userDetails.getValue();
                UserLocationInfo location = d == null ? null : d.lastLocation;
                String name = (location == null ? new UserLocationInfo() : location).locationName;
                primaryDrawerItem.withDescription(name);

                locationItem = primaryDrawerItem;
            }

            if (type == DrawerItemType.FEEDBACK) {
                // Sets only the badge look; no badge text is set here.
                com.mikepenz.materialdrawer.holder.BadgeStyle ib = new com.mikepenz.materialdrawer.holder.BadgeStyle();
                ib.withColorRes(R.color.alertBadgeBackground);
                ib.withTextColorRes(R.color.textColorPrimaryLight);
                ib.withCornersDp(8);
                ib.withMinWidth(com.mikepenz.materialdrawer.holder.DimenHolder.fromDp(32));

                primaryDrawerItem.withBadgeStyle(ib);
                feedbackItem = primaryDrawerItem;
            }

            // The dispatcher gets this controller and the row's type.
            drawerItem.mOnDrawerItemClickListener = new ActionDispatcher(this, type);
        }

        // Rows are appended, so the order of calls in rebuildItems sets the order on screen.
        drawer.addItem(drawerItem);
    }

    public final void rebuildItems(UserRole newRole) {
        // signedIn decides which types pass VisibilityFilter; the new role is stored before the
        // rows are rebuilt.
        boolean onlyForUser = newRole.getSignedIn();
        userRole = newRole;

        // remove all current items
        com.mikepenz.fastadapter.adapters.ModelAdapter itemAdapter = drawer.getItemAdapter();
        // Clearing first makes each call rebuild the full list, so repeated calls never duplicate
        // rows.
        itemAdapter.clear();
        // Types are taken lazily in DrawerItemType declaration order; FOLLOWED_COMPANIES reuses
        // the prebuilt row instead of getting a new one.
        kotlin.sequences.FilteringSequence visibleTypes = (kotlin.sequences.FilteringSequence) kotlin.sequences.SequencesKt.filter(kotlin.collections.ArraysKt.asSequence(DrawerItemType.values()), new VisibilityFilter(onlyForUser));
        Iterator iterator = visibleTypes.iterator();
        while (iterator.hasNext()) {
            DrawerItemType type = (DrawerItemType) iterator.next();
            if (type == DrawerItemType.FOLLOWED_COMPANIES) {
                drawer.addItem(followedCompaniesItem);
            } else {
                addDrawerItem(type);
            }
        }

        // admins get the firebase token item
        UserDetails ud = mainViewModel.userDetails.getValue();
        // Reads the role from the current user details rather than newRole; the admin row goes
        // after the visible types, just above the footer.
        if ((ud == null ? null : ud.getUserRole()) == UserRole.ADMIN) {
            addDrawerItem(DrawerItemType.FIREBASE_TOKEN);
        }

        // footer item at the bottom
        drawer.addItem(footerItem);
    }

    /**
     * Does the same closing steps as handleItemClick with no action: clears the selection and
     * closes the drawer.
     */
    public final void refreshDrawer() {
        drawer.deselect();
        drawer.closeDrawer();
    }

}
