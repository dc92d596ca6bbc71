/*
 * Sends clicks on the drawer header to its callbacks by index. 0 runs login, 1 and 2 run
 * my-profile, and any other index runs followed-companies. The callback is read through the
 * header's getter on each click, so a callback set later through a setter still takes effect.
 */
package app.drawer;

import android.view.View;

public final class DrawerHeaderClickListener implements View.OnClickListener {
    public final DrawerHeaderView header;

    public final int index;

    @Override
    public final void onClick(View view) {
        switch (index) {
        case DRAWER_POSITION_LOG_IN:
            header.getOnLoginBtnClickListener().invoke();
            return;
        case DRAWER_POSITION_MY_AREA_COVER_IMAGE:
        case DRAWER_POSITION_MY_AREA_PROFILE_IMAGE:
            header.getOnMyProfileBtnClickListener().invoke();
            return;
        // DrawerHeaderView uses index 3 for both "following" text views, and it ends up here.
        default:
            header.getOnFollowedCompaniesClickListener().invoke();
            return;
        }
    }

    public DrawerHeaderClickListener(DrawerHeaderView drawerHeaderView, int index) {
        this.index = index;
        this.header = drawerHeaderView;
    }

    private static final int DRAWER_POSITION_LOG_IN = 0;
    private static final int DRAWER_POSITION_MY_AREA_COVER_IMAGE = 1;
    private static final int DRAWER_POSITION_MY_AREA_PROFILE_IMAGE = 2;
}
