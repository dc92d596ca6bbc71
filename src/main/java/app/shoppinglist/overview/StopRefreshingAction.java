package app.shoppinglist.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Ends the pull-to-refresh indicator so a new swipe can start another refresh.
 */
public final class StopRefreshingAction extends vk.i_2 implements uk.a_2 {
    public StopRefreshingAction(SwipeRefreshLayout layout) {
        super(0);
        this.layout = layout;
    }

    public final SwipeRefreshLayout layout;

    @Override
    public Object a() {
        layout.setRefreshing(false);
        return kk.l_2.a;
    }
}
