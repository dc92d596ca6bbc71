/*
 * Wraps a TabLayout whose tabs each carry a text resource and a tag object, and are found by
 * comparing tags with equals. selectTabWithCallback adds a listener that restyles the selected
 * tab's text and reports its tag. It then selects the requested tag and reports that tag once more
 * directly.
 */
package app.brochure;

import android.widget.HorizontalScrollView;

import com.google.android.material.tabs.TabLayout;

import app.common.ViewExtensionsKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public abstract class TabLayoutHelper {

    public final TabLayout tabLayout;

    public TabLayoutHelper(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public final void addTab(int textResId, Object tabData) {
        TabLayout.Tab tab = tabLayout.newTab();
        HorizontalScrollView parent = tab.parent;
        if (parent == null) {
            // The tab comes from newTab on this layout, so a missing parent means it was not set
            // up by that layout.
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
        tab.setText(parent.getResources().getText(textResId));
        tab.setTag(tabData);
        // Only the first tab added is selected; later tabs are added unselected.
        tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
    }

    public final <T> void selectTabWithCallback(T toSelect, Function1<Object, Unit> onTabSelected) {
        class TabSelectionScroller extends Lambda implements Function1 {
            TabSelectionScroller() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                TabLayout.Tab selectedTab = (TabLayout.Tab) o;
                // A null tab is treated as index 0 with a null tag.
                int tabIndex = selectedTab == null ? 0 : selectedTab.getPosition();
                ViewExtensionsKt.setTabTextAppearanceDefaults(tabLayout, tabIndex, 0, 0, 6);
                onTabSelected.invoke(selectedTab == null ? null : selectedTab.getTag());
                return Unit.INSTANCE;
            }
        }

        ViewExtensionsKt.addTabSelectionListeners(tabLayout, null, null, new TabSelectionScroller(), 3);
        selectTabByTag(toSelect);
        // Called directly so the caller receives the requested value even when no listener fires,
        // for example when that tab was already selected.
        onTabSelected.invoke(toSelect);
        int selectedTabPosition = tabLayout.getSelectedTabPosition();
        ViewExtensionsKt.setTabTextAppearanceDefaults(tabLayout, selectedTabPosition, 0, 0, 6);
    }

    public <T> void selectTabByTag(T tag) {
        // Every index from 0 to tabCount - 1 is checked. Each tab whose tag matches is selected,
        // so with duplicate tags the last match ends up selected, and with no match the selection
        // does not change.
        if (tag != null) {
            int tabCount = tabLayout.getTabCount();
            if (tabCount > 0) {
                int index = 0;
                while (true) {
                    int tabIndex = index + 1;
                    TabLayout tabLayout1 = tabLayout;
                    TabLayout.Tab tabAt = tabLayout1.getTabAt(index);
                    if (Objects.equals(tabAt != null ? tabAt.getTag() : null, tag)) {
                        tabAt.select();
                    }
                    if (tabIndex >= tabCount) {
                        return;
                    } else {
                        index = tabIndex;
                    }
                }
            }
        } else {
            TabLayout tabLayout1 = tabLayout;
            // A null tag selects the first tab, if there is one.
            TabLayout.Tab tabAt2 = tabLayout1.getTabAt(0);
            if (tabAt2 != null) {
                tabAt2.select();
            }
        }
    }
}
