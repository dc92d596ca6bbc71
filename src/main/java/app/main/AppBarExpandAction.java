/*
 * A no-argument callback, bound to the main activity, that expands the activity's app bar and
 * returns Unit.
 */
package app.main;

import com.sydara.sydara.v2.ui.main.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarExpandAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final MainActivity activity;

    public AppBarExpandAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public kotlin.Unit invoke() {
        ((AppBarLayout) this.activity.findViewById(com.sydara.sydara.R.id.app_bar)).setExpanded(true, true);
        return kotlin.Unit.INSTANCE;
    }
}
