/*
 * Predicate used by rebuildItems: a DrawerItemType passes when it is always visible or when its
 * logged-in or logged-out flag matches loggedIn.
 */
package app.drawer;

import com.sydara.sydara.v2.ui.main.drawer.DrawerItemType;

public final class VisibilityFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final boolean loggedIn;

    public VisibilityFilter(boolean loggedIn) {
        super(1);
        this.loggedIn = loggedIn;
    }

    @Override
    public Object invoke(Object obj) {
        DrawerItemType t = (DrawerItemType)obj;
        // Example: with loggedIn false, a type visible only when logged in is dropped.
        return (t.getVisibleAlways()) || (loggedIn && t.getVisibleWhenLoggedIn()) || (!loggedIn && t.getVisibleWhenLoggedOut());
    }
}
