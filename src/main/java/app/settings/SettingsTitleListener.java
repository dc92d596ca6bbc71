/*
 * Watches the settings activity's fragment back stack. Whenever the stack becomes empty, it resets
 * the activity title to the general-settings string. A count above zero leaves the title
 * unchanged.
 */
package app.settings;

import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.settings.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsTitleListener implements FragmentManager.OnBackStackChangedListener {
    public final SettingsActivity activity;

    @Override
    public final void onBackStackChanged() {
        SettingsActivity activity = this.activity;
        int defaultValue = SettingsActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (activity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            activity.setTitle(R.string.drawer_item_general_settings);
        }
    }

    public SettingsTitleListener(SettingsActivity activity) {
        this.activity = activity;
    }
}
