/*
 * Shows the alerts screen as a three-page ViewPager2 (user alerts, shopping list invitations,
 * chats) linked to a TabLayout whose badges track unread chats and pending invitations. setupViews
 * attaches AlertsPagerAdapter and the tab titles, and setupListeners restyles the selected tab.
 * observeLifecycle registers three AlertsObserver instances on the chat, shopping list and main
 * view models, and these call back into updateTabBadge or open the push notifications dialog. The
 * tabAutoSelected flag, shared by setupViews and updateTabBadge, lets the pager jump to a tab on
 * its own at most once.
 */
package app.alerts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;

import app.main.MainViewModel;

import app.notifications.PushNotificationsDialog;

import app.shoppinglist.ui.ShoppingListViewModel;

import app.shoppinglist2.BaseSpeechFragment;
import app.shoppinglist2.BundleArguments;

import chat.ChatListViewModel;

import com.sydara.sydara.R;
import com.google.android.material.tabs.TabLayout;

import kotlin.Lazy;
import kotlin.Unit;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AlertsFragment extends BaseSpeechFragment {
    public static final int DEFAULT_TAB_INDEX;
    /**
     * Set once the pager has been moved to a tab automatically, either to invitations on first
     * launch or when a badge first becomes visible. After that, badge updates no longer change the
     * page.
     */
    public boolean tabAutoSelected;
    /**
     * Assigned in setupViews. The tab title provider reads it and throws an uninitialized-property
     * exception if it is still null.
     */
    public AlertsPagerAdapter pagerAdapter;
    /**
     * Built on the first getValue from the activity's store and factory, so the same instance is
     * shared across the activity's fragments.
     */
    public final Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(MainViewModel.class), new ActivityViewModelStore(this),
            new ActivityViewModelFactory(this));
    /**
     * Activity-scoped like mainViewModel; its invitations list drives the badge on tab 1.
     */
    public final Lazy shoppingListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ShoppingListViewModel.class), new ActivityViewModelStoreAlt(this),
            new ActivityViewModelFactoryAlt(this));
    /**
     * Scoped to this fragment's own store (see the constructor), with a null factory, so
     * createViewModelLazy uses the fragment's default factory.
     */
    public final Lazy chatListViewModel;
    /**
     * Boolean argument read lazily, false by default. Together with isFirstLaunch it opens the
     * push notifications dialog in onViewCreated.
     */
    public final Lazy openMediaSettings;
    /**
     * Boolean argument read lazily, false by default. Together with isFirstLaunch it makes
     * setupViews open the invitations tab.
     */
    public final Lazy openShoppingInvites;

    static {
        DEFAULT_TAB_INDEX = 0;
    }

    @Override
    public void setupViews() {
        View view = getView();
        View tabsView = null;
        // The view must already exist: with no view, pager is null and setAdapter throws
        // NullPointerException.
        ViewPager2 pager = (ViewPager2) (view == null ? null : view.findViewById(R.id.pager_alerts));
        pager.setAdapter(pagerAdapter = new AlertsPagerAdapter(this));
        // Swiping is disabled, so the page changes only through the tabs or setCurrentItem.
        pager.setUserInputEnabled(false);
        View rootView = getView();
        if (rootView != null) {
            tabsView = rootView.findViewById(R.id.tabs_alerts);
        }
        // Fails fast if the tabs view could not be found.
        Intrinsics.checkNotNullExpressionValue(tabsView, "tabs_alerts");
        // Supplies the title of each tab by its position.
        final class TabTitleProvider extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Positions match AlertsPagerAdapter.createFragment: 0 gets the user alerts title,
                // 1 the invitations filter title, 2 the chats title. Any other position throws
                // IllegalArgumentException, which getItemCount of 3 rules out.
                int position = ((Number) o).intValue();
                AlertsPagerAdapter pagerAdapter = AlertsFragment.this.pagerAdapter;
                if (pagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
                String title;
                String expression;
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            throw new IllegalArgumentException();
                        }
                        // Titles come from the adapter's context, which it captured when it was
                        // created.
                        title = pagerAdapter.context.getString(R.string.tab_name_chats);
                        expression = "context.getString(R.string.tab_name_chats)";
                    } else {
                        title = pagerAdapter.context.getString(R.string.shopping_list_overview_filter_invitations);
                        expression = "context.getString(R.stri\u2026rview_filter_invitations)";
                    }
                } else {
                    title = pagerAdapter.context.getString(R.string.user_alerts_tab_title);
                    expression = "context.getString(R.string.user_alerts_tab_title)";
                }
                Intrinsics.checkNotNullExpressionValue(title, expression);
                return title;
            }

            public TabTitleProvider() {
                super(1);
            }
        }
        // Links the tabs to the pager, taking each tab's text from TabTitleProvider by its
        // position.
        ViewExtensionsKt.setupWithViewPager((TabLayout) tabsView, pager, true, new TabTitleProvider());
        // Only on first launch with the invites argument: jumps to the invitations tab (index 1)
        // without animation. It also sets tabAutoSelected, so a later badge can no longer move the
        // pager.
        if ((Boolean) openShoppingInvites.getValue() && isFirstLaunch) {
            tabAutoSelected = true;
            pager.setCurrentItem(1, false);
        }
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        // The observer types choose the AlertsObserver branch: 0 for the unread chat count (tab 2
        // badge), 1 for the invitations list (tab 1 badge), 2 for the dialog event (first tab plus
        // dialog).
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(owner, "owner");
        ((LiveData) ((ChatListViewModel) chatListViewModel.getValue()).unreadCount.getValue())
                .observe(owner, new AlertsObserver(this, 0));
        ((ShoppingListViewModel) shoppingListViewModel.getValue()).invitations.observe(owner, new AlertsObserver(this, 1));
        ((MainViewModel) mainViewModel.getValue()).pushNotificationsDialogEvent.observe(owner, new AlertsObserver(this, 2));
    }

    @Override
    public void setupListeners() {
        View view = getView();
        TabLayout alertTabs = (TabLayout) (view == null ? null : view.findViewById(R.id.tabs_alerts));
        // Fails fast if the tab layout is missing, before the lambda captures it.
        Intrinsics.checkNotNullExpressionValue(alertTabs, "alertTabs");
        // Highlights the text of the newly selected tab.
        final class TabSelectedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                TabLayout.Tab tab = (TabLayout.Tab) o;
                TabLayout layout = alertTabs;
                Intrinsics.checkNotNullExpressionValue(layout, "alertTabs");
                // A null tab is treated as position 0.
                int position = tab == null ? 0 : tab.getPosition();
                ViewExtensionsKt.setTabTextAppearance(layout, position, R.style.FilterTabText_Selected_Light,
                        R.style.FilterTabText_Light);
                return Unit.INSTANCE;
            }

            public TabSelectedHandler() {
                super(1);
            }
        }
        // Only the selection callback is passed; the other two callbacks keep their defaults.
        ViewExtensionsKt.addTabSelectionListener(alertTabs, tab -> Unit.INSTANCE, tab -> Unit.INSTANCE, new TabSelectedHandler());
        // Styles the currently selected tab right away, without waiting for a selection event.
        ViewExtensionsKt.setTabTextAppearance(alertTabs, alertTabs.getSelectedTabPosition(),
                R.style.FilterTabText_Selected_Light, R.style.FilterTabText_Light);
    }

    /**
     * Shows or hides one tab's badge with fixed colors and dp offsets converted to pixels. A null
     * count leaves the badge's number unchanged. The first call with visible true also switches
     * the pager to that tab. Example: 3 unread chats gives (2, 2, -12, true, 3), which puts 3 on
     * the chats tab and, if no auto-selection happened yet, opens it.
     */
    public final void updateTabBadge(int tabIndex, int verticalOffsetDp, int horizontalOffsetDp, boolean visible,
            Integer count) {
        boolean tabAutoSelected = this.tabAutoSelected;
        View view = null;
        // The fragment must have a view here; otherwise the pager lookup is null and
        // setCurrentItem throws NullPointerException.
        if (!tabAutoSelected && visible) {
            View rootView = getView();
            ((ViewPager2) (rootView == null ? null : rootView.findViewById(R.id.pager_alerts)))
                    .setCurrentItem(tabIndex, false);
            this.tabAutoSelected = true;
        }
        View rootView = getView();
        // The same view precondition holds: without a view the tab layout is null and getTabAt
        // throws NullPointerException.
        TabLayout.Tab tab = ((TabLayout) (rootView != null ? rootView.findViewById(R.id.tabs_alerts)
                : view)).getTabAt(tabIndex);
        if (tab != null) {
            // getBadge returns null when the tab has no badge yet. Nothing is styled then, but the
            // page switch above has still happened.
            BadgeDrawable badge = tab.getBadge();
            if (badge != null) {
                Context context = requireContext();
                badge.setBackgroundColor(ContextUtilsKt.getColorCompat(context, R.color.alertBadgeBackground));
                badge.setBadgeTextColor(ContextUtilsKt.getColorCompat(context, R.color.textColorPrimaryLight));
                badge.setVerticalOffset(ContextUtilsKt.dpToPxInt(context, verticalOffsetDp));
                badge.setHorizontalOffset(ContextUtilsKt.dpToPxInt(context, horizontalOffsetDp));
                // A null count keeps the current number, as the invitations observer does.
                if (count != null) {
                    badge.setNumber(count);
                }
                badge.setVisible(visible);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // On first launch with open_media_settings, shows the push notifications dialog through
        // the parent fragment manager under a fixed tag.
        if ((Boolean) openMediaSettings.getValue() && isFirstLaunch) {
            FragmentManager manager = getParentFragmentManager();
            new PushNotificationsDialog().show(manager, "push_notifications_dialog_fragment");
        }
    }

    public AlertsFragment() {
        super(R.layout.fragment_alerts);
        // Supplies this fragment as the store owner, so chatListViewModel lives in this fragment's
        // store and not the activity's.
        OwnerFragmentSupplier ownerSupplier = new OwnerFragmentSupplier(this);
        chatListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ChatListViewModel.class),
                new OwnerViewModelStoreSupplier(ownerSupplier), null);
        // Arguments are read lazily, with false when absent.
        openMediaSettings = getArgs().lazyArg("open_media_settings", false);
        openShoppingInvites = getArgs().lazyArg("open_shopping_invites", false);
    }
}
