/*
 * Turns emissions from the streams that MainActivity observes into UI changes. Each instance is
 * built with the activity and a kind number. onChanged switches on that number to one case, which
 * casts the emitted value to the type its stream carries and then updates views, fragments, drawer
 * items, view models or navigation. All cases share state through the activity: its drawer
 * controller, its flags such as onboardingLaunched and isTabSwitchPending, and previousMainPage.
 * Three private helpers map enum values to small case numbers for the dynamic link, rate-us and
 * screen switches.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.common.Either;
import app.common.ContextUtilsKt;
import app.common.Failure;
import app.common.ViewExtensionsKt;
import app.company.CompanyViewModel;
import app.company2.CompanyDetailsFragment;
import app.company2.CompanyDetailsViewModel;
import app.drawer.AppInfoDrawerItem;
import app.drawer.FollowedCompaniesItem;
import app.drawer.MainDrawerController;
import app.search.SearchFragment;
import app.config.AppRemoteConfig;
import app.update.AppConfig;
import app.update.AppUpdateManager;
import app.update.UpdateSuccessListener;
import app.brochure.overview.BrochureOverviewOptionsDialog;
import app.ui.account.ResetPasswordDialog;
import app.chat.DeferredAction;
import app.account.AccountViewModel;
import app.account.UserProfile;
import app.profile.FollowersClickListener;
import account.AccountTab;

import com.sydara.sydara.R;
import com.sydara.sydara.models.RemoteMessage;
import com.sydara.sydara.v2.app.AppUpdateState;
import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;
import com.sydara.sydara.v2.cobringer.CoBringerAreaConfig;
import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity;
import com.sydara.sydara.v2.ui.invitation.ValraNixActivity;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import com.sydara.sydara.v2.ui.main.MainScreen;
import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.sydara.sydara.v2.ui.settings.StartPageChoice;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRole;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Observer shared by the streams of {@link MainActivity}; {@code kind} selects the stream it handles.
 */
public final class MainActivityObserver implements androidx.lifecycle.Observer {
    /**
     * Fixed at construction and read on every emission to pick the switch case. Any value outside
     * 0 to 23, negative ones included, reaches the default case, which expects a Boolean.
     */
    public final int kind;

    /**
     * Target of every case. It is held for as long as this observer is held.
     */
    public final MainActivity activity;

    /**
     * Does not check kind against the stream it will observe. Pairing a kind with a stream of
     * another value type fails with a ClassCastException at the first emission.
     */
    public MainActivityObserver(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Each case ends in a return, so only one block runs per emission.
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = this.activity;
                // The emitted value is ignored. Every emission builds and shows a fresh dialog
                // under this tag.
                new BrochureOverviewOptionsDialog().show(mainActivity.getSupportFragmentManager(), "tag_overview_followed_options");
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                TextView textView = (TextView) mainActivity.findViewById(R.id.tv_location);
                // Visibility 8 is GONE and 4 is INVISIBLE. The label is only promoted from GONE to
                // INVISIBLE, so it takes up layout space without showing text. A label that is
                // already visible or invisible is left alone.
                if (textView.getVisibility() == 8) {
                    TextView locationView = (TextView) mainActivity.findViewById(R.id.tv_location);
                    locationView.setVisibility(4);
                }
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                // A null event fails on the field reads below.
                OpenCompanyEvent openCompanyEvent = (OpenCompanyEvent) obj;
                MainDrawerController mainDrawerController = mainActivity.drawerController;
                // The drawer refresh, the scroll reset and disabling scroll behaviors happen
                // before the branch below, so both paths get them.
                mainDrawerController.refreshDrawer();
                mainActivity.resetBottomNavScroll();
                long companyId = openCompanyEvent.id;
                boolean fromSearch = openCompanyEvent.fromSearch;
                mainActivity.setScrollBehaviorsEnabled(false);
                // A new details fragment is created when none is shown, or when the request comes
                // from search. Otherwise the shown fragment is reused and only the view model's
                // selection changes. Example: details already shown with fromSearch false leads to
                // selectCompany(id) and no transaction.
                if (!mainActivity.isCompanyDetailsShown() || fromSearch) {
                    Object currentPage = mainActivity.getMainViewModel().currentPage.getValue();
                    MainScreen mainScreen = MainScreen.COMPANY_DETAILS;
                    // previousMainPage is saved only when leaving a page other than
                    // COMPANY_DETAILS. Opening a second company from the details screen therefore
                    // keeps the page the user came from.
                    if (currentPage != mainScreen) {
                        mainActivity.previousMainPage = mainActivity.getMainViewModel().currentPage.getValue();
                    }
                    mainActivity.getMainViewModel().setCurrentPage(mainScreen);
                    FragmentManager manager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    CompanyDetailsFragment companyDetailsFragment = new CompanyDetailsFragment();
                    Bundle bundle = new Bundle();
                    // The fragment reads the id under "company_id". The "tab" key is put
                    // explicitly as null.
                    bundle.putLong("company_id", companyId);
                    bundle.putSerializable("tab", null);
                    companyDetailsFragment.setArguments(bundle);
                    transaction.replace(R.id.fl_company_details, companyDetailsFragment, null);
                    // The back stack entry lets back navigation pop the details fragment out of
                    // the container.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    View container = mainActivity.getDelegate().findViewById(R.id.fl_company_details);
                    // The container becomes visible (0) right after commit. Commit is
                    // asynchronous, so the fragment attaches later.
                    container.setVisibility(0);
                    mainActivity.setBottomNavCheckable(false);
                    ((AppBarLayout) mainActivity.findViewById(R.id.app_bar)).setExpanded(true, true);
                } else {
                    ((CompanyDetailsViewModel) mainActivity.companyViewModelDelegate.getValue()).selectCompany(companyId);
                }
                // The search overlay is set to GONE (8) on both branches, so opening a company
                // from search closes the search.
                FrameLayout frameLayout = (FrameLayout) mainActivity.findViewById(R.id.fl_search);
                frameLayout.setVisibility(8);
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                CompanySort companySort = (CompanySort) obj;
                // Case 3 forwards the emitted sort unchanged.
                mainActivity.openCompanies(companySort);
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                // Case 4 ignores the value, always opens the FOLLOWING sort and then marks the
                // list view model as refreshing.
                mainActivity.openCompanies(CompanySort.FOLLOWING);
                ((CompanyViewModel) mainActivity.listViewModelDelegate.getValue()).setRefreshing(true);
                return;
            }
            case 5: {
                MainActivity mainActivity = this.activity;
                // Case 5 ignores the value.
                mainActivity.showAlerts(true);
                return;
            }
            case 6: {
                MainActivity mainActivity = this.activity;
                ((AppBarLayout) mainActivity.findViewById(R.id.app_bar)).setExpanded(true);
                // Case 6 ignores the value. It expands the app bar and resets bottom navigation
                // scrolling.
                mainActivity.resetBottomNavScroll();
                return;
            }
            case 7: {
                MainActivity mainActivity = this.activity;
                // A null state does nothing. Ordinal 0 does nothing, 1 or 2 start an update
                // request, 3 shows the ready snackbar, and any other ordinal throws.
                AppUpdateState appUpdateState = (AppUpdateState) obj;
                if (appUpdateState != null) {
                    int ordinal = appUpdateState.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            if (ordinal != 3) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            ViewExtensionsKt.showSnackbar(mainActivity, R.string.flexible_update_ready_message, -2, null, new FlexibleUpdateSnackbarAction(mainActivity));
                        } else {
                            MainViewModel mainViewModel = mainActivity.getMainViewModel();
                            // The field named userSession holds the AppUpdateManager here.
                            AppUpdateManager appUpdateManager = mainViewModel.userSession;
                            Integer num = null;
                            // Update availability comes from the manager's own latest event, not
                            // from the emitted value. When that event or its availability is null,
                            // nothing happens.
                            AppUpdateState latestState = appUpdateManager.events.getValue();
                            if (latestState != null) {
                                num = latestState.getUpdateAvailability();
                            }
                            if (num != null) {
                                int updateType = num;
                                // Negative values are skipped. Example: availability 1 becomes the
                                // update type passed to the listener together with request code
                                // 111.
                                if (updateType >= 0) {
                                    int requestCode = 111;
                                    // The listener runs on the main thread once the update info
                                    // task succeeds.
                                    appUpdateManager.getManager().getAppUpdateInfo().addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, new UpdateSuccessListener(appUpdateManager, updateType, mainActivity, requestCode));
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 8: {
                // Stands in as the selected id when an accepted shopping list link carries no list
                // id.
                long defaultListId = 0L;
                MainActivity mainActivity = this.activity;
                DynamicLinkInfo dynamicLinkInfo = (DynamicLinkInfo) obj;
                DynamicLinkInfo.InvitationStatus guestNameRequired = DynamicLinkInfo.InvitationStatus.GUEST_NAME_REQUIRED;
                DynamicLinkInfo.InvitationStatus accepted = DynamicLinkInfo.InvitationStatus.ACCEPTED;
                boolean inOnboarding;
                // The user counts as in onboarding when it was launched, or when the screen
                // argument asks to start it. A missing argument or a null flag counts as false.
                if (!mainActivity.onboardingLaunched) {
                    app.main.MainScreen.MainScreenArg args = mainActivity.getMainScreenArg();
                    Boolean startOnboarding;
                    boolean shouldStartOnboarding;
                    if (args != null && (startOnboarding = args.startOnboarding) != null) {
                        shouldStartOnboarding = startOnboarding;
                    } else {
                        shouldStartOnboarding = false;
                    }
                    inOnboarding = shouldStartOnboarding;
                } else {
                    inOnboarding = true;
                }
                DynamicLinkInfo.InvitationStatus invitationStatus = dynamicLinkInfo.invitationStatus;
                DynamicLinkActionType actionType = dynamicLinkInfo.actionType;
                int actionCase;
                // A null action type maps to -1 and returns below without clearing the pending
                // link.
                if (actionType == null) {
                    actionCase = -1;
                } else {
                    actionCase = linkActionCase(actionType);
                }
                // 1 is a shopping list invitation, 2 a friend request, 3 a password reset, and
                // anything else returns at once. The invitation branches that do not return
                // continue to the launch after the if.
                if (actionCase != 1) {
                    if (actionCase != 2) {
                        if (actionCase != 3) {
                            return;
                        }
                        String token = dynamicLinkInfo.resetPasswordToken;
                        String email = dynamicLinkInfo.email;
                        // The dialog needs both a non-empty token and a non-empty email. When
                        // either is missing no dialog shows, but the link is still cleared below.
                        if ((token != null && token.length() != 0) && (email != null && email.length() != 0)) {
                            FragmentManager manager = mainActivity.getSupportFragmentManager();
                            ResetPasswordDialog resetPasswordDialog = new ResetPasswordDialog();
                            Bundle bundle = new Bundle();
                            bundle.putString("token", token);
                            bundle.putString("email", email);
                            resetPasswordDialog.setArguments(bundle);
                            resetPasswordDialog.show(manager, "reset_password_fragment");
                        }
                        // Cleared whether or not the dialog was shown, so the same link is not
                        // handled again.
                        mainActivity.getMainViewModel().appState.clearPendingLink();
                        return;
                    }
                    // An accepted friend request opens the friends tab of the account screen.
                    if (invitationStatus == accepted) {
                        mainActivity.openAccountTab(AccountTab.FRIENDS);
                        mainActivity.getMainViewModel().appState.clearPendingLink();
                        return;
                    }
                    // This is reached only when the invitation is not ACCEPTED. Only a
                    // guest-name-required status outside onboarding falls through to launch
                    // ValraNixActivity. That path leaves dynamicLinkEvent uncleared, unlike
                    // the accepted and reset-password paths.
                    if (inOnboarding || invitationStatus != guestNameRequired) {
                        return;
                    }
                } else {
                    // An accepted list invitation selects the invited list, or id 0 when the link
                    // has none.
                    if (invitationStatus == accepted) {
                        Long shoppingListId = dynamicLinkInfo.shoppingListId;
                        mainActivity.getInvitationViewModel().setSelectedId(shoppingListId != null ? shoppingListId.longValue() : defaultListId);
                        mainActivity.getMainViewModel().appState.clearPendingLink();
                        return;
                    }
                    // Same rule as for friend requests: only a guest-name-required status outside
                    // onboarding goes on to the launch.
                    if (inOnboarding || invitationStatus != guestNameRequired) {
                        return;
                    }
                }
                // Reached only by shopping list or friend request links whose status is
                // guest-name-required while the user is not in onboarding.
                mainActivity.getRouter().navigateTo(ValraNixActivity.ActivityLauncher.INSTANCE);
                return;
            }
            case 9: {
                MainActivity mainActivity = this.activity;
                // A null state maps to -1, and so does any state other than ASK_FEEDBACK or
                // OPEN_PLAY_STORE; both do nothing.
                RateUsState rateUsState = (RateUsState) obj;
                int rateUsCase;
                if (rateUsState == null) {
                    rateUsCase = -1;
                } else {
                    rateUsCase = rateUsCase(rateUsState);
                }
                if (rateUsCase != 1) {
                    if (rateUsCase == 2) {
                        // The store page is opened for this app's own package name.
                        String packageName = mainActivity.getPackageName();
                        ContextUtilsKt.openAppStore(mainActivity, packageName);
                    }
                } else {
                    // postValue hands the flag over for delivery on the main thread later, not
                    // within this call.
                    mainActivity.getSessionViewModel().openFeedbackChat.postValue(Boolean.TRUE);
                }
                return;
            }
            case 10: {
                MainActivity mainActivity = this.activity;
                // Unboxed right away, so a null count would throw here.
                Integer count = (Integer) obj;
                int intValue = count;
                MainDrawerController mainDrawerController = mainActivity.drawerController;
                com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem feedbackItem = mainDrawerController.feedbackItem;
                if (feedbackItem != null) {
                    // A positive count becomes the badge text and anything else clears it.
                    // Example: 3 shows "3", 0 shows no badge.
                    String badge = intValue > 0 ? String.valueOf(intValue) : null;
                    feedbackItem.withBadge(badge);
                    com.mikepenz.materialdrawer.Drawer drawer = mainDrawerController.drawer;
                    drawer.updateItem(feedbackItem);
                }
                // When nothing is unread, the notification with id 1 is cancelled as well.
                if (intValue <= 0) {
                    androidx.core.app.NotificationManagerCompat notificationManager = mainActivity.notificationManager;
                    notificationManager.cancel(1);
                }
                // The alerts badge is recalculated after every count change, whether it rose or
                // fell.
                mainActivity.updateAlertsBadge();
                return;
            }
            case 11: {
                MainActivity mainActivity = this.activity;
                // Case 11 ignores the value and emits Unit on the main view model's dismiss
                // stream. setValue requires the main thread.
                mainActivity.getMainViewModel().dismissEvents.setValue(kotlin.Unit.INSTANCE);
                return;
            }
            case 12: {
                // The activity is used as a plain Context to start another activity.
                Context context = this.activity;
                Boolean fromRateUs = (Boolean) obj;
                boolean booleanValue = fromRateUs;
                Intent intent = new Intent(context, (Class<?>) FeedbackChatActivity.class);
                // A null chat id is passed explicitly with the emitted rate-us flag.
                intent.putExtra("chat_id", (String) null);
                intent.putExtra("is_from_rate_us", booleanValue);
                context.startActivity(intent);
                return;
            }
            case 13: {
                MainActivity mainActivity = this.activity;
                // Only a Left is handled: its error is cast to Failure and its message resource is
                // shown as a toast. A Right is ignored.
                Either result = (Either) obj;
                if (result instanceof Either.Left) {
                    ContextUtilsKt.showToast(mainActivity, ((Failure) ((Either.Left) result).error).messageRes, 0, null, 0, 0, 30);
                }
                return;
            }
            case 14: {
                MainActivity mainActivity = this.activity;
                RemoteMessage remoteMessage = (RemoteMessage) obj;
                // A message with an empty headline or empty content is dropped. Otherwise it is
                // serialized to JSON with the activity's Moshi and handed to the dialog as a
                // string.
                if ((remoteMessage.getHeadline().length() > 0) && remoteMessage.getContent().length() > 0) {
                    Moshi moshi = mainActivity.getMoshi();
                    String messageJson = moshi.adapter(RemoteMessage.class).toJson(remoteMessage);
                    FragmentManager manager = mainActivity.getSupportFragmentManager();
                    MessageDialogFragment.show(messageJson, manager);
                }
                return;
            }
            case 15: {
                MainActivity mainActivity = this.activity;
                // Case 15 ignores the value and only refreshes the alerts badge.
                mainActivity.updateAlertsBadge();
                return;
            }
            case 16: {
                MainActivity mainActivity = this.activity;
                Long id = (Long) obj;
                // Only a positive id moves to the main screen and selects the shopping lists tab.
                // Zero or negative ids are ignored, and a null id throws on unboxing.
                if (id > 0L) {
                    mainActivity.getMainViewModel().setCurrentPage(MainScreen.MAIN);
                    ((BottomNavigationView) mainActivity.findViewById(R.id.bottom_navigation)).setSelectedItemId(MainNavigationPage.SHOPPING_LISTS.getId());
                }
                return;
            }
            case 17: {
                MainActivity mainActivity = this.activity;
                UserDetails userDetails = (UserDetails) obj;
                // The location text is set on every emission, even while the label is hidden.
                String locationName = userDetails.lastLocation.locationName;
                ((TextView) mainActivity.findViewById(R.id.tv_location)).setText(locationName);
                TextView textView = (TextView) mainActivity.findViewById(R.id.tv_location);
                // Visibility is adjusted only when the label is not GONE (8). A null or blank name
                // makes the label and its background INVISIBLE (4); otherwise both are shown (0).
                if (textView.getVisibility() != 8) {
                    TextView locationView = (TextView) mainActivity.findViewById(R.id.tv_location);
                    locationView.setVisibility((locationName == null || kotlin.text.StringsKt.isBlank(locationName)) ? 4 : 0);
                    View locationBackground = mainActivity.findViewById(R.id.tv_location_bg);
                    locationBackground.setVisibility((locationName == null || kotlin.text.StringsKt.isBlank(locationName)) ? 4 : 0);
                }
                AppRemoteConfig appRemoteConfig = mainActivity.appRemoteConfig;
                Iterable areaConfigs;
                // The area list is parsed from the remote config string as a List of
                // CoBringerAreaConfig. A parse failure or a null result both give an empty list.
                try {
                    String areasJson = appRemoteConfig.remoteConfig.getString("coBringerArea");
                    ParameterizedType type = Types.newParameterizedType(List.class, CoBringerAreaConfig.class);
                    areaConfigs = (List) appRemoteConfig.settings.adapter(type).fromJson(areasJson);
                    if (areaConfigs == null) {
                        areaConfigs = kotlin.collections.CollectionsKt.emptyList();
                    }
                } catch (Exception e) {
                    areaConfigs = kotlin.collections.CollectionsKt.emptyList();
                }
                String postalAddress = userDetails.lastLocation.postalAddress;
                Object postalCode = "";
                // A null postal address is treated as an empty string before parsing.
                String address = postalAddress == null ? "" : postalAddress;
                try {
                    // The text before the first space is parsed as a number, or the whole address
                    // when it has no space. Example: "1234 Town" yields 1234L, while "Town" leaves
                    // the empty string. postalCode is an Object so that it can hold either.
                    postalCode = Long.parseLong(kotlin.text.StringsKt.substringBefore(address, " ", address));
                } catch (Exception e) {
                    // the postal code stays empty when the address does not start with a number
                }
                Menu menu = ((BottomNavigationView) mainActivity.findViewById(R.id.bottom_navigation)).getMenu();
                // The item is looked up by the enum ordinal, so the menu order must match the
                // MainNavigationPage order.
                MenuItem item = menu.getItem(MainNavigationPage.COBRINGER.ordinal());
                ArrayList areaZipCodes = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(areaConfigs, 10));
                for (CoBringerAreaConfig config : (Iterable<CoBringerAreaConfig>) areaConfigs) {
                    areaZipCodes.add(config.getZipCodes());
                }
                if (!areaZipCodes.isEmpty()) {
                    Iterator iterator = areaZipCodes.iterator();
                    while (iterator.hasNext() && !kotlin.collections.CollectionsKt.contains((List) iterator.next(), postalCode)) {
                    }
                }
                item.setVisible(false);
                Resources resources = mainActivity.getResources();
                // The toolbar avatar falls back to the default profile drawable. Its click
                // listener is rebound on every emission with kind 4.
                ViewExtensionsKt.loadImageOrDrawable(resources, (ImageView) mainActivity.findViewById(R.id.btn_user_icon), userDetails.logoPath, R.drawable.user_profile_img_default, true);
                ((ImageView) mainActivity.findViewById(R.id.btn_user_icon)).setOnClickListener(new MainToolbarClickListener(mainActivity, 4));
                MainDrawerController mainDrawerController = mainActivity.drawerController;
                com.mikepenz.materialdrawer.model.BaseDescribeableDrawerItem locationItem = mainDrawerController.locationItem;
                // The drawer location item shows the full postal address, which may be null. The
                // item is skipped when the drawer has not created it.
                if (locationItem != null) {
                    String drawerAddress = userDetails.lastLocation.postalAddress;
                    locationItem.withDescription(drawerAddress);
                    com.mikepenz.materialdrawer.Drawer drawer = mainDrawerController.drawer;
                    drawer.updateItem(locationItem);
                }
                UserRole currentRole = mainDrawerController.userRole;
                UserRole userRole = userDetails.getUserRole();
                // Drawer items are rebuilt only when the role changes, and the footer then gets
                // the new role and is redrawn. Repeated emissions with the same role leave the
                // drawer as it is.
                if (currentRole != userRole) {
                    mainDrawerController.rebuildItems(userRole);
                    AppInfoDrawerItem appInfoDrawerItem = mainDrawerController.footerItem;
                    appInfoDrawerItem.userRole = userDetails.getUserRole();
                    com.mikepenz.materialdrawer.Drawer drawer = mainDrawerController.drawer;
                    drawer.updateItem(appInfoDrawerItem);
                }
                FrameLayout profileHeader = mainDrawerController.profileHeader;
                boolean signedIn = userDetails.signedIn;
                // Signed-out users get null image paths, so the header shows the default profile
                // and background drawables whatever paths the details hold.
                String logoPath = signedIn ? userDetails.logoPath : null;
                String bannerPath = signedIn ? userDetails.bannerPath : null;
                Resources headerResources = profileHeader.getResources();
                ViewExtensionsKt.loadImageOrDrawable(headerResources, (ImageView) profileHeader.findViewById(R.id.iv_profile_img), logoPath, R.drawable.user_profile_img_default, true);
                Resources backgroundResources = profileHeader.getResources();
                ViewExtensionsKt.loadImageOrDrawable(backgroundResources, (ImageView) profileHeader.findViewById(R.id.iv_header_background), bannerPath, R.drawable.drawer_header_default_bg, false);
                ((TextView) profileHeader.findViewById(R.id.tv_value_following)).setText(String.valueOf(userDetails.followingCount));
                ((TextView) profileHeader.findViewById(R.id.tv_value_followers)).setText(String.valueOf(userDetails.numberOfFriends));
                boolean isSignedIn = userDetails.signedIn;
                TextView welcomeView = (TextView) profileHeader.findViewById(R.id.tv_welcome_msg);
                boolean signedOut = !isSignedIn;
                // The welcome text and login button are shown (0) only when signed out and are
                // GONE (8) otherwise.
                welcomeView.setVisibility(signedOut ? 0 : 8);
                MaterialButton materialButton = (MaterialButton) profileHeader.findViewById(R.id.btn_log_in);
                materialButton.setVisibility(signedOut ? 0 : 8);
                TextView followersTitle = (TextView) profileHeader.findViewById(R.id.tv_title_followers);
                // Followers title and value each get their own listener built from the same
                // details.
                followersTitle.setOnClickListener(new FollowersClickListener(userDetails, followersTitle));
                TextView followersValue = (TextView) profileHeader.findViewById(R.id.tv_value_followers);
                followersValue.setOnClickListener(new FollowersClickListener(userDetails, followersValue));
                TextView usernameView = (TextView) profileHeader.findViewById(R.id.tv_username);
                Context context = profileHeader.getContext();
                String username = UserProfile.UserProfileDefaults.getUsername(userDetails, context);
                // The username is hidden when signed out. Visibility is only written when it
                // differs from the current value.
                if (!isSignedIn) {
                    username = null;
                }
                if (username == null) {
                    if (usernameView.getVisibility() != 8) {
                        usernameView.setVisibility(8);
                    }
                } else {
                    if (usernameView.getVisibility() != 0) {
                        usernameView.setVisibility(0);
                    }
                    usernameView.setText(username);
                }
                TextView nameView = (TextView) profileHeader.findViewById(R.id.tv_name);
                Context nameContext = profileHeader.getContext();
                String displayName = UserProfile.UserProfileDefaults.getDisplayName(userDetails, nameContext, null, 2, null);
                // The display name follows the same rule: null when signed out, which hides the
                // view.
                String name = null;
                if (isSignedIn) {
                    name = displayName;
                }
                int visibility = nameView.getVisibility();
                if (name == null) {
                    if (visibility != 8) {
                        nameView.setVisibility(8);
                    }
                } else {
                    if (visibility != 0) {
                        nameView.setVisibility(0);
                    }
                    nameView.setText(name);
                }
                // Refreshed last, after the user details have been applied.
                mainActivity.updateAlertsBadge();
                return;
            }
            case 18: {
                MainActivity mainActivity = this.activity;
                MainNavigationPage mainNavigationPage = (MainNavigationPage) obj;
                ((BottomNavigationView) mainActivity.findViewById(R.id.bottom_navigation)).setSelectedItemId(mainNavigationPage.getId());
                return;
            }
            case 19: {
                MainActivity mainActivity = this.activity;
                RegisterData registerData = (RegisterData) obj;
                // The continue-registration snackbar carries the register data in its action.
                ViewExtensionsKt.showSnackbar(mainActivity, R.string.continue_registration, 14000, null, new RegisterSnackbarAction(mainActivity, registerData));
                MainViewModel mainViewModel = mainActivity.getMainViewModel();
                AccountViewModel accountViewModel = mainViewModel.appRepository;
                DeferredAction deferredAction = new DeferredAction(accountViewModel);
                // The deferred account action runs as a Completable on the io scheduler. The
                // returned Disposable is added to the main view model's disposables.
                io.reactivex.disposables.Disposable disposable = fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(deferredAction).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
                mainViewModel.disposables.add(disposable);
                return;
            }
            case 20: {
                MainActivity mainActivity = this.activity;
                UserDetails userDetails = (UserDetails) obj;
                AppRemoteConfig appRemoteConfig = mainActivity.appRemoteConfig;
                // Requires the remote flag and a non-null user who is not signed in. A null user
                // never triggers the login message.
                if (appRemoteConfig.remoteConfig.getBoolean("user_needs_to_login") && !(userDetails == null || userDetails.signedIn)) {
                    long delay;
                    // Before content has loaded the message is scheduled with no delay. After that
                    // the configured seconds are converted to milliseconds, for example 5 becomes
                    // 5000.
                    if (!mainActivity.isContentLoaded) {
                        delay = 0L;
                    } else {
                        AppRemoteConfig timeoutConfig = mainActivity.appRemoteConfig;
                        delay = timeoutConfig.remoteConfig.getLong("user_needs_to_login_timeout") * 1000;
                    }
                    mainActivity.runDelayed(delay, new LoginMessageAction(mainActivity));
                }
                return;
            }
            case 21: {
                MainActivity mainActivity = this.activity;
                List companies = (List) obj;
                MainDrawerController mainDrawerController = mainActivity.drawerController;
                FollowedCompaniesItem followedCompaniesItem = mainDrawerController.followedCompaniesItem;
                // The drawer item's company list is replaced and the item redrawn on every
                // emission.
                followedCompaniesItem.companies = companies;
                com.mikepenz.materialdrawer.Drawer drawer = mainDrawerController.drawer;
                drawer.updateItem(followedCompaniesItem);
                AppConfig appConfig = mainActivity.appInfo;
                // The default start page is applied once: setting isTabSwitchPending afterwards
                // makes later emissions skip this block. FAVORITES with no followed companies
                // falls back to DISCOVER.
                if (appConfig.enabled && !mainActivity.onboardingLaunched && !mainActivity.isTabSwitchPending) {
                    AppRemoteConfig appRemoteConfig = mainActivity.appRemoteConfig;
                    StartPageChoice startPageChoice = appRemoteConfig.getDefaultStartPage();
                    if (startPageChoice == StartPageChoice.FAVORITES && companies.isEmpty()) {
                        startPageChoice = StartPageChoice.DISCOVER;
                    }
                    mainActivity.applyStartPage(startPageChoice);
                    mainActivity.isTabSwitchPending = true;
                }
                // During onboarding the page is applied again on every emission, but only when
                // FAVORITES is the configured default, so it follows the current company list.
                if (mainActivity.onboardingLaunched) {
                    boolean hasCompanies = !companies.isEmpty();
                    AppConfig onboardingAppConfig = mainActivity.appInfo;
                    if (onboardingAppConfig.enabled) {
                        AppRemoteConfig appRemoteConfig = mainActivity.appRemoteConfig;
                        StartPageChoice startPageChoice = appRemoteConfig.getDefaultStartPage();
                        StartPageChoice favorites = StartPageChoice.FAVORITES;
                        if (startPageChoice == favorites) {
                            mainActivity.applyStartPage(!hasCompanies ? StartPageChoice.DISCOVER : favorites);
                        }
                    }
                }
                return;
            }
            case 22: {
                MainActivity mainActivity = this.activity;
                // Case 22 ignores the value and refreshes the navigation view model.
                mainActivity.getNavigationViewModel().refresh();
                return;
            }
            case 23: {
                MainActivity mainActivity = this.activity;
                MainScreen mainScreen = (MainScreen) obj;
                BrochureTabsController brochureTabsController = mainActivity.brochureTabsController;
                // Brochure tabs are shown only on the BROCHURES page while the screen is MAIN, and
                // hidden for every other combination.
                brochureTabsController.setTabsVisible(mainActivity.getCurrentMainNavigationPage() == MainNavigationPage.BROCHURES && mainScreen == MainScreen.MAIN);
                mainActivity.hideAllOverlays();
                // A null screen maps to -1, which returns after overlays are hidden.
                int screenCase = mainScreen != null ? screenCase(mainScreen) : -1;
                if (screenCase == 1) {
                    MainDrawerController mainDrawerController = mainActivity.drawerController;
                    com.mikepenz.materialdrawer.Drawer drawer = mainDrawerController.drawer;
                    // Going back to MAIN clears the drawer selection and makes the bottom
                    // navigation checkable again.
                    drawer.deselect();
                    mainActivity.setBottomNavCheckable(true);
                    return;
                } else if (screenCase == 2) {
                    // The alerts screen is shown with false, unlike case 5, which passes true.
                    mainActivity.showAlerts(false);
                    return;
                } else if (screenCase != 3) {
                    return;
                } else {
                    // Opening search mirrors opening company details: a fragment replaces the
                    // container, goes on the back stack, the container is shown and the app bar
                    // expands.
                    SearchFragment searchFragment = new SearchFragment();
                    searchFragment.setArguments(new Bundle());
                    mainActivity.setScrollBehaviorsEnabled(false);
                    // The loading flag is posted, so it is delivered on the main thread after this
                    // call.
                    mainActivity.getMainViewModel().loading.postValue(Boolean.TRUE);
                    FragmentManager manager = mainActivity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.fl_search, searchFragment, null);
                    transaction.addToBackStack(null);
                    transaction.commit();
                    View container = mainActivity.getDelegate().findViewById(R.id.fl_search);
                    container.setVisibility(0);
                    mainActivity.setBottomNavCheckable(false);
                    ((AppBarLayout) mainActivity.findViewById(R.id.app_bar)).setExpanded(true, true);
                    mainActivity.hideAllOverlays();
                    return;
                }
            }
            default: {
                MainActivity mainActivity = this.activity;
                // Any unmatched kind treats the emitted value as the search visibility flag.
                Boolean visible = (Boolean) obj;
                mainActivity.setSearchVisible(visible);
                return;
            }
        }
    }

    // The cases of the dynamic link, rate-us and screen switches above, numbered as they are read.

    /** 1 shopping list invitation, 2 friend request, 3 password reset, -1 any other action. */
    private static int linkActionCase(DynamicLinkActionType actionType) {
        // A switch on a null enum throws NullPointerException, so each caller checks for null
        // before calling this.
        switch (actionType) {
            case SHOPPING_LIST:
                return 1;
            case FRIEND_REQUEST:
                return 2;
            case RESET_PASSWORD:
                return 3;
            default:
                return -1;
        }
    }

    /** 1 the feedback chat is asked for, 2 the store page opens, -1 any other state. */
    private static int rateUsCase(RateUsState state) {
        // Called only with a non-null state; case 9 checks for null first.
        switch (state) {
            case ASK_FEEDBACK:
                return 1;
            case OPEN_PLAY_STORE:
                return 2;
            default:
                return -1;
        }
    }

    /** 1 the main page, 2 the alerts, 3 the search, -1 any other screen. */
    private static int screenCase(MainScreen screen) {
        // Called only with a non-null screen; case 23 maps null to -1 itself.
        switch (screen) {
            case MAIN:
                return 1;
            case ALERTS:
                return 2;
            case SEARCH:
                return 3;
            default:
                return -1;
        }
    }
}
