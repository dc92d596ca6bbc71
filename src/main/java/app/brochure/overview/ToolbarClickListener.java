/*
 * Serves as the click listener for two toolbar actions of BrochureOverviewFragment, chosen by
 * kind. Kind 0 asks the overview view model to refresh. Any other kind posts SHOPPING_LISTS to the
 * main view model's navigationEvents, so whatever observes that LiveData switches to that page.
 */
package app.brochure.overview;

import android.view.View;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import app.main.MainViewModel;

public final class ToolbarClickListener implements View.OnClickListener {

    public final int kind;
    public final BrochureOverviewFragment fragment;

    public ToolbarClickListener(BrochureOverviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
        case 0:
            {
                BrochureOverviewFragment target = fragment;
                tf.b_2.h(target, "this$0");
                target.getOverviewViewModel().refresh();
                return;
            }
        default:
            {
                BrochureOverviewFragment target = fragment;
                tf.b_2.h(target, "this$0");
                MainViewModel mainViewModel = target.getMainViewModel();
                MainNavigationPage page = MainNavigationPage.SHOPPING_LISTS;
                tf.b_2.h(page, "mainNavigationPage");
                // postValue delivers the page on the main thread, even when this is called from
                // elsewhere.
                mainViewModel.navigationEvents.postValue(page);
                return;
            }
        }
    }
}
