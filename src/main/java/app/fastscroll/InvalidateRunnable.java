/*
 * When run, it invalidates the scroller's RecyclerView, which makes the view redraw.
 */
package app.fastscroll;

public class InvalidateRunnable implements Runnable {
    public final FastScroller scroller;

    public InvalidateRunnable(FastScroller pFastScroller) {
        scroller = pFastScroller;
    }

    @Override
    public void run() {
        scroller.recyclerView.invalidate();
    }
}
