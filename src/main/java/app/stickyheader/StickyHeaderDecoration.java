/*
 * Draws a copy of the current section's header over the top of a RecyclerView. onDrawOver finds
 * the top visible item and walks back to the nearest position headerPredicate accepts. It builds
 * and measures a holder for that position, keeps it in currentHeader until the position or view
 * type changes, and draws it at the top or pushed up by the next header. The constructor also
 * registers StickyHeaderObserver, which clears the cache, and StickyHeaderTouchListener, which
 * reads it, so all three share currentHeader.
 */
package app.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

import kotlin.jvm.functions.Function1;

/**
 * Draws a sticky header in a RecyclerView.
 */
public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Scratch rectangle reused for each child's decorated bounds, so drawing allocates nothing per
     * child.
     */
    public final Rect bounds;

    public final boolean fadeEnabled;

    /**
     * Adapter position paired with the holder built for it; null makes the next draw rebuild the
     * holder.
     */
    public Pair<Integer, ? extends RecyclerView.ViewHolder> currentHeader;

    public final Function1<Integer, Boolean> headerPredicate;

    public StickyHeaderDecoration(
            RecyclerView recyclerView,
            boolean fadeEnabled,
            Function1<Integer, Boolean> headerPredicate,
            int defaultsMask) {

        // bit 2 of the mask selects the default: no fading
        this.fadeEnabled = (defaultsMask & 2) != 0 ? false : fadeEnabled;
        this.headerPredicate = headerPredicate;
        this.bounds = new Rect();

        // Only the adapter present at construction is observed, so an adapter set later does not
        // clear the cache on its changes.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new StickyHeaderObserver(this));
        }

        recyclerView.addOnLayoutChangeListener(new StickyHeaderLayoutListener(this));
        recyclerView.addOnItemTouchListener(new StickyHeaderTouchListener(this));
    }

    @Override
    public void onDrawOver(Canvas canvas, final RecyclerView parent, RecyclerView.State state) {
        tf.b_2.h(canvas, "canvas");
        tf.b_2.h(state, "state");

        // The item under the top-left content corner decides the current section; if that spot is
        // empty, nothing is drawn.
        final View topChild = parent.findChildViewUnder(parent.getPaddingLeft(), parent.getPaddingTop());

        if (topChild == null) {
            return;
        }

        final int topChildPosition = parent.getChildAdapterPosition(topChild);
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        int headerPosition = RecyclerView.NO_POSITION;
        int headerType = -1;
        final RecyclerView.ViewHolder headerHolder;

        RecyclerView.Adapter adapter = parent.getAdapter();

        boolean containsHeader = false;
        if (adapter != null) {
            // Walks backward until the predicate accepts. Example: top item 7 with headers at 0
            // and 5 checks 7, 6, 5 and stops at 5. If no header is found down to 0, the result is
            // NO_POSITION.
            for (headerPosition = topChildPosition; !headerPredicate.invoke(Integer.valueOf(headerPosition)); ) {
                if (--headerPosition < 0) {
                    headerPosition = RecyclerView.NO_POSITION;
                    break;
                }
            }


            if (headerPosition != RecyclerView.NO_POSITION) {
                RecyclerView.Adapter adapter2 = parent.getAdapter();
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

        Pair<Integer, ? extends RecyclerView.ViewHolder> cachedHeader = currentHeader;
        boolean hasCachedHeader = (cachedHeader != null && cachedHeader.getFirst() == headerPosition);
        // The cached holder is reused only for the same position with the same view type;
        // otherwise a new one is created and bound.
        if (!hasCachedHeader || cachedHeader.getSecond() == null || cachedHeader.getSecond().getItemViewType() != headerType) {
            // create a new sticky header

            RecyclerView.Adapter adapter2 = parent.getAdapter();
            RecyclerView.ViewHolder headerHolder1 = null;

            if (adapter2 != null) {
                // This holder is made outside RecyclerView's recycling and is never added as a
                // child; it is only drawn by hand.
                headerHolder1 = adapter2.createViewHolder((ViewGroup) parent, headerType);
            }

            if (headerHolder1 != null) {
                RecyclerView.Adapter adapter3 = parent.getAdapter();
                if (adapter3 != null) {
                    adapter3.onBindViewHolder(headerHolder1, headerPosition);
                }
                View headerView = headerHolder1.itemView;
                tf.b_2.g(headerView, "headerHolder.itemView");

                // Width is exactly the parent's and height is unbounded. getChildMeasureSpec then
                // subtracts padding and applies the header's layout params, which must not be
                // null.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

                widthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
                heightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);

                headerView.measure(widthSpec, heightSpec);
                // Laid out at the origin; the draw steps below place it with translate.
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

                currentHeader = new Pair<>(headerPosition, headerHolder1);
            }
            headerHolder = headerHolder1;
        } else {
            headerHolder = hasCachedHeader ? ((cachedHeader == null) ? null : cachedHeader.getSecond()) : null;
        }

        View headerView = headerHolder != null ? headerHolder.itemView : null;
        if (headerView == null) {
            return;
        }

        // Line under the header as drawn at the top, since the header is laid out from 0 and
        // shifted down by the top padding.
        int topSpace0 = headerView.getBottom() + parent.getPaddingTop();

        View searchedView = null;

        // Keeps the last child, in child order, whose decorated bounds cross that line (top at or
        // above it, bottom below it). Example: with padding 0 and a 48 px header, a child spanning
        // 40 to 100 qualifies.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);

            final boolean isViewBelowHeader = bounds.bottom > topSpace0;
            final boolean isViewOverlappingInsetTop = bounds.top <= topSpace0;

            if (isViewBelowHeader && isViewOverlappingInsetTop) {
                searchedView = child;
            }
        }

        View nextHeaderView = searchedView;
        if (nextHeaderView == null) {
            // When no child crosses the line, nothing is drawn.
            return;
        }

        // If the child at the header's bottom edge is itself a header, the sticky header is pushed
        // up so its bottom meets that child's top.
        final boolean hasHeader = headerPredicate.invoke(Integer.valueOf(parent.getChildAdapterPosition(nextHeaderView))).booleanValue();

        int parentPaddingTop = parent.getPaddingTop();

        if (hasHeader) {
            canvas.save();

            if (!fadeEnabled) {
                // Without fading, drawing is clipped to a band one header tall starting at the top
                // padding, so the pushed header never shows above the padding.
                canvas.clipRect(0, parentPaddingTop, canvas.getWidth(), parentPaddingTop + headerView.getHeight());
            } else {
                // Alpha is the next header's distance below the padding as a share of its height.
                // Example: 24 px below with a 48 px height gives 0.5, which is layer alpha 127.
                float alpha = (float) (nextHeaderView.getTop() - parentPaddingTop) / (float) nextHeaderView.getHeight();
                canvas.saveLayerAlpha(new RectF(0, 0, canvas.getWidth(), canvas.getHeight()), (int) (255 * alpha));
            }

            // Example: next header top at 30 and header height 48 draws the sticky header from
            // -18, so its bottom meets the next header.
            canvas.translate(0, (float) (nextHeaderView.getTop() - headerView.getHeight()));
            headerView.draw(canvas);
            canvas.restore();
        } else {
            canvas.save();
            // No header is approaching, so the header is drawn unshifted just below the top
            // padding.
            canvas.translate(0, (float) parentPaddingTop);
            headerView.draw(canvas);
            canvas.restore();
        }
    }
}
