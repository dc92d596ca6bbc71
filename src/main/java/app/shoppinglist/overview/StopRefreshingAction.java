/*
 * No-argument callback that turns off the spinner of the captured SwipeRefreshLayout when invoked,
 * ending a pull-to-refresh, and returns Unit.
 */
package app.shoppinglist.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StopRefreshingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public StopRefreshingAction(SwipeRefreshLayout layout) {
        super(0);
        this.layout = layout;
    }

    public final SwipeRefreshLayout layout;

    @Override
    public Object invoke() {
        layout.setRefreshing(false);
        return kotlin.Unit.INSTANCE;
    }
}
