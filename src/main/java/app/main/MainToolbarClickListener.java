/*
 * One click listener class serves several main activity controls, and an action id fixed at
 * construction chooses the behaviour. Id 0 opens search, 1 runs the drawer's set-location item, 2
 * goes to the alerts page, 3 runs the activity's toolbar action, 4 opens the drawer, and any other
 * id completes a pending app update.
 */
package app.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawer.MainDrawerController;

import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainScreen;
import com.sydara.sydara.v2.ui.main.drawer.DrawerItemType;

public final class MainToolbarClickListener implements View.OnClickListener {
    /**
     * Any value above 4 takes the update branch; FlexibleUpdateSnackbarAction passes 5.
     */
    public final int actionId;
    public final MainActivity activity;

    public MainToolbarClickListener(MainActivity mainActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                MainActivity mainActivity = this.activity;
                kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
                tf.b_2.h(mainActivity, "this$0");
                // setCurrentPage ignores the call when SEARCH is already current, so repeated taps
                // do not notify observers again.
                mainActivity.getViewModel().setCurrentPage(MainScreen.SEARCH);
                return;
            }
            case 1: {
                MainActivity mainActivity = this.activity;
                kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
                tf.b_2.h(mainActivity, "this$0");
                MainDrawerController drawerController = mainActivity.drawerController;
                // drawerController is assigned after construction; a click before then throws
                // instead of doing nothing.
                if (drawerController == null) {
                    tf.b_2.p("drawerController");
                    throw null;
                }
                MainDrawerController.handleItemClick(drawerController, DrawerItemType.SET_LOCATION, null, 2);
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
                tf.b_2.h(mainActivity, "this$0");
                // Leave any stacked screen before switching to the alerts page
                if (mainActivity.isSubScreenShown() || mainActivity.isDialogScreenShown() || mainActivity.isOverlayShown()) {
                    // popBackStack is asynchronous and removes only the top entry, so with two
                    // stacked screens one stays under the alerts page.
                    mainActivity.getSupportFragmentManager().popBackStack();
                }
                // The page is set at once, while the pop above is still pending.
                mainActivity.getViewModel().setCurrentPage(MainScreen.ALERTS);
                return;
            }
            case 3: {
                MainActivity mainActivity = this.activity;
                kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
                tf.b_2.h(mainActivity, "this$0");
                mainActivity.handleToolbarAction();
                return;
            }
            case 4: {
                MainActivity mainActivity = this.activity;
                kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
                tf.b_2.h(mainActivity, "this$0");
                MainDrawerController drawerController = mainActivity.drawerController;
                if (drawerController == null) {
                    tf.b_2.p("drawerController");
                    throw null;
                }
                com.mikepenz.materialdrawer.Drawer drawer = drawerController.drawer;
                // Both the controller and its drawer must be initialised, or the click throws
                // before the drawer opens.
                if (drawer == null) {
                    tf.b_2.p("drawer");
                    throw null;
                }
                drawer.openDrawer();
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                tf.b_2.h(mainActivity, "this$0");
                kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
                // Reaches the update manager through the shared MainViewModel, the same object
                // whose events stream becomes appStatus.
                mainActivity.getViewModel().userSession.getManager().completeUpdate();
                return;
            }
        }
    }
}
