/*
 * Wraps the brochure tab strip on the main screen. It shows or hides the tabs together with a
 * second view, and it selects a tab through the inherited helper while registering a selection
 * callback. It holds the main and brochure overview view models so that callbacks such as
 * BrochureSortOrderListener can reach them.
 */
package app.main;

import android.view.View;

import app.brochure.TabLayoutHelper;
import app.brochure.overview.BrochureOverviewViewModel;

import com.google.android.material.tabs.TabLayout;

public final class BrochureTabsController extends TabLayoutHelper {
    public final View brochureView;
    public final BrochureOverviewViewModel brochureOverviewViewModel;
    public final MainViewModel mainViewModel;
    /**
     * This is the same TabLayout that is passed to the superclass, kept here so its visibility can
     * be set directly.
     */
    public final TabLayout tabLayout2;

    public BrochureTabsController(TabLayout tabLayout, View view, MainViewModel mainViewModel, BrochureOverviewViewModel brochureOverviewViewModel) {
        super(tabLayout);
        tf.b_2.h(mainViewModel, "mainViewModel");
        tf.b_2.h(brochureOverviewViewModel, "brochureOverviewViewModel");
        this.tabLayout2 = tabLayout;
        this.brochureView = view;
        this.mainViewModel = mainViewModel;
        this.brochureOverviewViewModel = brochureOverviewViewModel;
    }

    public final void setTabsVisible(boolean isVisible) {
        // Both views switch together; 8 is View.GONE, so hidden tabs take no layout space.
        this.tabLayout2.setVisibility(isVisible ? 0 : 8);
        this.brochureView.setVisibility(isVisible ? 0 : 8);
    }

    /** Selects the tab of the given sort order and reports this and later selections. */
    public final <T> void selectTab(T toSelect, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onTabSelected) {
        selectTabWithCallback(toSelect, onTabSelected);
    }
}
