/*
 * Tracks the main activity's app bar collapse offset: on each change it records whether the bar is
 * fully expanded and toggles the logo divider.
 */
package app.main;

import android.view.View;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final MainActivity activity;

    public AppBarOffsetListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        MainActivity mainActivity = this.activity;
        kotlin.reflect.KProperty[] delegates = MainActivity.propertyDelegates;
        tf.b_2.h(mainActivity, "this$0");
        // Offset 0 is fully expanded and any scroll makes it negative, so the flag clears as soon
        // as the bar moves.
        mainActivity.isAppBarExpanded = offset == 0;
        // The visibility values 0 and 8 are View.VISIBLE and View.GONE; with a 200 px bar, offset
        // -200 shows the divider and -150 hides it.
        View findViewById = mainActivity.findViewById(R.id.divider_logo);
        tf.b_2.g(findViewById, "divider_logo");
        // The logo divider is shown only once the app bar is fully collapsed
        findViewById.setVisibility(Math.abs(offset) >= ((AppBarLayout) mainActivity.findViewById(R.id.app_bar)).getHeight() ? 0 : 8);
    }
}
