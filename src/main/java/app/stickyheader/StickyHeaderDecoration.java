package app.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kk.f_2;

import uk.l_2;

/**
 * Draws a sticky header in a RecyclerView.
 */
public final class StickyHeaderDecoration extends RecyclerView.l_2 {

    public final Rect bounds;

    public final boolean fadeEnabled;

    public f_2<Integer, ? extends RecyclerView.c0_2> currentHeader;

    public final l_2<Integer, Boolean> headerPredicate;

    public StickyHeaderDecoration(
            RecyclerView recyclerView,
            boolean fadeEnabled,
            l_2<Integer, Boolean> headerPredicate,
            int defaultsMask) {

        // bit 2 of the mask selects the default: no fading
        this.fadeEnabled = (defaultsMask & 2) != 0 ? false : fadeEnabled;
        this.headerPredicate = headerPredicate;
        this.bounds = new Rect();

        RecyclerView.e_2 adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new StickyHeaderObserver(this));
        }

        recyclerView.addOnLayoutChangeListener(new StickyHeaderLayoutListener(this));
        recyclerView.D.add(new StickyHeaderTouchListener(this));
    }

    /**
     * Finds the nearest header at or above the top visible item, draws it pinned under the top
     * padding, and pushes it up when the next header reaches it.
     */
    @Override
    public void h(Canvas canvas, final RecyclerView parent, RecyclerView.z_2 state) {
        tf.b_2.h(canvas, "canvas");
        tf.b_2.h(state, "state");

        // The child under the top-left padding corner is taken as the first visible item. With
        // none, nothing is drawn.
        final View topChild = parent.C(parent.getPaddingLeft(), parent.getPaddingTop());

        if (topChild == null) {
            return;
        }

        final int topChildPosition = parent.K(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int headerPosition = RecyclerView.NO_POSITION;
        int headerType = -1;
        final RecyclerView.c0_2 headerHolder;

        RecyclerView.e_2 adapter = parent.getAdapter();

        boolean containsHeader = false;
        if (adapter != null) {
            // Walks back from the top item until the predicate accepts a position. Example: top
            // item 7 with headers at 0 and 5 tests 7, 6, 5 and stops at 5. Passing 0 without a
            // match gives NO_POSITION.
            for (headerPosition = topChildPosition; !headerPredicate.g(Integer.valueOf(headerPosition)); ) {
                if (--headerPosition < 0) {
                    headerPosition = RecyclerView.NO_POSITION;
                    break;
                }
            }


            if (headerPosition != RecyclerView.NO_POSITION) {
                RecyclerView.e_2 adapter2 = parent.getAdapter();
                Integer viewType = null;
                if (adapter2 != null) {
                    viewType = Integer.valueOf(adapter2.getItemViewType(headerPosition));
                }
                if (viewType != null) {
                    headerType = viewType;
                    containsHeader = true;
                }
            }
        }

        if (!containsHeader) {
            return;
        }

        f_2<Integer, ? extends RecyclerView.c0_2> cachedHeader = currentHeader;
        // A cached header is reused only for the same position and when its holder's s still
        // equals the current view type. Otherwise a new holder is built.
        boolean hasCachedHeader = (cachedHeader != null && cachedHeader.n == headerPosition);
        if (!hasCachedHeader || cachedHeader.o == null || cachedHeader.o.s != headerType) {
            // create a new sticky header

            RecyclerView.e_2 adapter2 = parent.getAdapter();
            RecyclerView.c0_2 headerHolder1 = null;

            if (adapter2 != null) {
                headerHolder1 = adapter2.createViewHolder((ViewGroup) parent, headerType);
            }

            if (headerHolder1 != null) {
                RecyclerView.e_2 adapter3 = parent.getAdapter();
                if (adapter3 != null) {
                    adapter3.onBindViewHolder(headerHolder1, headerPosition);
                }
                View headerView = headerHolder1.n;
                tf.b_2.g(headerView, "headerHolder.itemView");

                // Width is exact to the list and height unspecified, both reduced by padding, so
                // the header keeps its natural height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

                widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
                heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

                headerView.measure(widthSpec, heightSpec);
                // Laid out at the origin, so getBottom() equals the measured height. The touch
                // check and topSpace0 rely on this.
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

                // Cached only when a holder was created. With no adapter, headerHolder stays null
                // and drawing stops below.
                currentHeader = new f_2<>(headerPosition, headerHolder1);
            }
            headerHolder = headerHolder1;
        } else {
            headerHolder = hasCachedHeader ? ((cachedHeader == null) ? null : cachedHeader.o) : null;
        }

        View headerView = headerHolder != null ? headerHolder.n : null;
        if (headerView == null) {
            return;
        }

        // The line where the pinned header's bottom sits, in list coordinates.
        int topSpace0 = headerView.getBottom() + parent.getPaddingTop();

        View searchedView = null;

        // Keeps the last child whose bounds span that line. That child decides whether the header
        // is being pushed.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            RecyclerView.N(child, bounds);

            final boolean isViewBelowHeader = bounds.bottom > topSpace0;
            final boolean isViewOverlappingInsetTop = bounds.top <= topSpace0;

            if (isViewBelowHeader && isViewOverlappingInsetTop) {
                searchedView = child;
            }
        }

        View nextHeaderView = searchedView;
        if (nextHeaderView == null) {
            return;
        }

        // If the child at the header's bottom edge is itself a header, the pinned one is moved so
        // its bottom meets that child's top.
        final boolean hasHeader = headerPredicate.g(Integer.valueOf(parent.K(nextHeaderView))).booleanValue();

        int parentPaddingTop = parent.getPaddingTop();

        if (hasHeader) {
            canvas.save();

            if (!fadeEnabled) {
                canvas.clipRect(0, parentPaddingTop, canvas.getWidth(), parentPaddingTop + headerView.getHeight());
            } else {
                // Example: padding 0, next header top 30, height 60 gives alpha 0.5, about 127 of
                // 255.
                float alpha = (float) (nextHeaderView.getTop() - parentPaddingTop) / (float) nextHeaderView.getHeight();
                canvas.saveLayerAlpha(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), (int) (255 * alpha));
            }

            canvas.translate(0, (float) (nextHeaderView.getTop() - headerView.getHeight()));
            headerView.draw(canvas);
            canvas.restore();
        } else {
            // No header is approaching, so it is drawn fixed just below the top padding.
            canvas.save();
            canvas.translate(0, (float) parentPaddingTop);
            headerView.draw(canvas);
            canvas.restore();
        }
    }
}
