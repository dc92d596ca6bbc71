/*
 * Runnable posted after a category toggle. It smooth-scrolls the sheet's NestedScrollView down
 * until the row after the toggled category is in view, taking the grid geometry plus the sheet's
 * expanded offset, and it only ever scrolls downward.
 */
package app.brochure.list;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import helpers.MathUtils;

public final class ScrollToCategoryRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final BrochureChooserFragment fragment;
    public final int scrollIndex;

    @Override
    public final void run() {
        // 取所点分类下一行的第一个子视图（每行 3 个）
        int lineIndex = (this.scrollIndex / 3 + 1) * 3;
        // getChildAt counts the RecyclerView's attached child views; when there is no child at
        // that index, for example after a tap in the last row, nothing scrolls.
        View v = this.recyclerView.getChildAt(lineIndex);
        if (v != null) {
            // The target puts that child's bottom at the viewport's bottom edge, shifted by the
            // expanded offset. Example: list top 400, child bottom 600, viewport 700 and offset 50
            // give 400 + 600 - 700 + 50 = 350.
            float targetY = this.recyclerView.getY() + (float)v.getBottom() - (float)this.scrollView.getMeasuredHeight();
            float offset = this.fragment.getBehavior().getExpandedOffset();
            targetY += offset;
            // From scrollY 100 toward target 350 the scroll is 250 px over 250 ms; dx returns any
            // horizontal scroll to zero.
            if ((float)this.scrollView.getScrollY() < targetY) {
                NestedScrollView scrollView = this.scrollView;
                int dx = 0 - this.scrollView.getScrollX();
                int dy = MathUtils.roundToInt(targetY) - this.scrollView.getScrollY();
                // B 方法跟 scrollBy 类似
                scrollView.smoothScrollBy(dx, dy, 250);
            }
        }

    }

    public ScrollToCategoryRunnable(int scrollIndex, RecyclerView recyclerView, NestedScrollView scrollView, BrochureChooserFragment fragment) {
        this.scrollIndex = scrollIndex;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.fragment = fragment;
    }
}
