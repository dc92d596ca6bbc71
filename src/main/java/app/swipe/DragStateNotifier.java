/*
 * Runnable that, when run, reports one event to the swipe listener of the SwipeRevealLayout
 * reached as listener.this$0. Kind 0 reports closed, 1 reports opened, and any other kind reports
 * a slide. mSwipeListener is used without a null check, so it must be set before this runs.
 */
package app.swipe;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.SwipeRevealLayout$b;

public final class DragStateNotifier implements Runnable {
    public final int kind;
    public final SwipeRevealLayout$b listener;

    public DragStateNotifier(SwipeRevealLayout$b listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SwipeRevealLayout swipeRevealLayout = this.listener.this$0;
                swipeRevealLayout.mSwipeListener.onClosed(swipeRevealLayout);
                return;
            case 1:
                SwipeRevealLayout swipeRevealLayout2 = this.listener.this$0;
                swipeRevealLayout2.mSwipeListener.onOpened(swipeRevealLayout2);
                return;
            // The slide offset is read when run executes, not when the notifier was built, so a
            // posted notifier reports the layout's latest position.
            default:
                SwipeRevealLayout swipeRevealLayout3 = this.listener.this$0;
                swipeRevealLayout3.mSwipeListener.onSlide(swipeRevealLayout3, swipeRevealLayout3.getSlideOffset());
                return;
        }
    }
}
