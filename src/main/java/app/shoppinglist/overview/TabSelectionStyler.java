/*
 * Kotlin function used as a tab-selection callback. For each selected tab it calls
 * setTabTextAppearance with that tab's position and the selected and plain styles, then returns
 * Unit.
 */
package app.shoppinglist.overview;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionStyler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TabLayout tabLayout;

    @Override
    public Object invoke(Object value) {
        TabLayout.Tab tab = (TabLayout.Tab) value;
        // A null tab is treated as position 0.
        int position = tab == null ? 0 : tab.getPosition();
        app.common.ViewExtensionsKt.setTabTextAppearance(tabLayout, position, com.sydara.sydara.R.style.FilterTabText_Selected,
                com.sydara.sydara.R.style.FilterTabText);
        return kotlin.Unit.INSTANCE;
    }

    public TabSelectionStyler(TabLayout layout) {
        super(1);
        tabLayout = layout;
    }
}
