/*
 * Runnable that tells the layout's mSwipeListener it opened when kind is 0 and closed for any
 * other kind. The numbering is the reverse of DragStateNotifier, where 0 means closed and 1
 * opened, so the codes are not interchangeable.
 */
package app.swipe;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

public final class SwipeStateNotifier implements Runnable {
    public final int kind;
    public final SwipeRevealLayout layout;

    public SwipeStateNotifier(SwipeRevealLayout layout, int i) {
        this.kind = i;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SwipeRevealLayout swipeRevealLayout = this.layout;
                swipeRevealLayout.mSwipeListener.onOpened(swipeRevealLayout);
                return;
            default:
                SwipeRevealLayout swipeRevealLayout2 = this.layout;
                swipeRevealLayout2.mSwipeListener.onClosed(swipeRevealLayout2);
                return;
        }
    }
}
