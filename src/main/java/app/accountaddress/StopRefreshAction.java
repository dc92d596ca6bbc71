/*
 * Kotlin no-argument callback that holds a SwipeRefreshLayout and, when invoked, turns its refresh
 * indicator off and returns Unit.
 */
package app.accountaddress;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StopRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final SwipeRefreshLayout refreshLayout;

    public StopRefreshAction(SwipeRefreshLayout swipeRefreshLayout) {
        super(0);
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public Unit invoke() {
        this.refreshLayout.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
