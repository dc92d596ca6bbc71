/*
 * Requests page bitmaps through Glide for a BrochureView and tracks which positions are in flight
 * per resolution. loadPage resolves the page URL by handing a width-index chooser to the page. It
 * skips pages already cached and URLs whose request is still running, records the position in
 * loadedPages, notifies the listener and starts a request into a PageBitmapTarget. That target
 * removes the URL from pendingTargets and runs RemoveLoadedPageAction, which drops the position
 * again and notifies the listener once more. loadRange applies loadPage across a range of
 * positions.
 */
package app.brochure.cache;

import android.graphics.Bitmap;

import checks.NullChecks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import kotlin.ranges.IntRange;

import com.bumptech.glide.request.Request;

import com.bumptech.glide.request.target.SimpleTarget;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PageBitmapLoader {
    /**
     * Receives the whole in-flight map each time a position is added or removed; null means no
     * listener.
     */
    public Function1<? super Map<ImageResolution, ? extends Set<Integer>>, Unit> onLoadedListener;
    public final BrochureView brochureView;
    public final RequestManager glideRequestManager;
    public final List<BrochureTile> imageInfos;
    /** imageInfos, under the name BrochureView and DrawOverlaysAction read it by (the same list). */
    public final List<BrochureTile> pages;
    /**
     * Positions with a request in flight, per resolution. A resolution gets its set on first use,
     * and sets are only emptied, never removed.
     */
    public final Map<ImageResolution, Set<Integer>> loadedPages;
    public boolean loadingEnabled;
    /**
     * Glide targets keyed by image URL, so a call for a URL whose request is still running starts
     * nothing new; entries leave when the target reports success or failure.
     */
    public final Map<String, SimpleTarget<Bitmap>> pendingTargets;
    public final ImageResolution[] resolutions;
    /**
     * Cache consulted before each request; PageBitmapTarget also removes the position's old bitmap
     * from it when a request starts.
     */
    public final BrochureImageCache sizeCalculator;

    public PageBitmapLoader(BrochureView brochureView, List<BrochureTile> imageInfos, BrochureImageCache sizeCalculator) {
        NullChecks.checkNotNullParameter(imageInfos, "imageInfos");
        this.brochureView = brochureView;
        this.imageInfos = imageInfos;
        this.pages = imageInfos;
        this.sizeCalculator = sizeCalculator;
        // Glide bound to the application context ties requests to the application's lifecycle
        // rather than to the view's activity.
        RequestManager requestManager = Glide.with(brochureView.getContext().getApplicationContext());
        NullChecks.checkNotNullExpressionValue(requestManager, "with(appContext)");
        this.glideRequestManager = requestManager;
        this.pendingTargets = new LinkedHashMap<>();
        this.loadedPages = new LinkedHashMap<>();
        this.resolutions = ImageResolution.values();
    }

    /**
     * Starts at most one request for the given page and resolution. Highlighted tiles are skipped
     * entirely, as are pages the cache already holds and URLs whose last target's request has not
     * completed.
     */
    public final void loadPage(int position, ImageResolution resolution, BrochureTile tile, int viewWidth, int viewHeight) {
        if (tile.highlighted) {
            return;
        }
        // The page width is passed to FitWidthIndexSearch as maxWidth, which is the MEDIUM cutoff.
        int pageWidth = tile.pageWidth;
        int ordinal = resolution.ordinal();
        String url;
        // The first two resolutions use fixed width indices, the others pick a width fitting the view.
        if (ordinal != 0) {
            if (ordinal != 1) {
                url = tile.page.getImageUrl(new FitWidthIndexSearch(viewWidth, viewHeight, tile, resolution, pageWidth));
            } else {
                url = tile.page.getImageUrl(ThreeWidthIndex.INSTANCE);
            }
        } else {
            // Ordinal 0 always takes the width at index 0, and ordinal 1 the width at index 3,
            // whatever the view size.
            url = tile.page.getImageUrl(ZeroWidthIndex.INSTANCE);
        }
        // When a bitmap is already cached, no request is made and the in-flight map is left
        // untouched.
        if (!this.sizeCalculator.hasBitmap(position, resolution)) {
            SimpleTarget<Bitmap> pending = this.pendingTargets.get(url);
            Request request;
            // A target whose request is missing or complete no longer counts as running, so that
            // URL may be requested again.
            boolean isRunning = pending != null && (request = pending.getRequest()) != null && !request.isComplete();
            if (!isRunning) {
                Set<Integer> set = this.loadedPages.get(resolution);
                // The position is added and the listener notified only if it is not already marked
                // for this resolution; a repeat call still goes on to start a request.
                if (!(set != null && set.contains(Integer.valueOf(position)))) {
                    if (!this.loadedPages.containsKey(resolution)) {
                        this.loadedPages.put(resolution, new LinkedHashSet<>());
                    }
                    Set<Integer> positions = this.loadedPages.get(resolution);
                    if (positions != null) {
                        positions.add(position);
                    }
                    Function1 listener = this.onLoadedListener;
                    if (listener != null) {
                        listener.invoke(this.loadedPages);
                    }
                }
                // Runs when the target finishes, whether in success or failure, to take this
                // position back out of the in-flight map.
                RemoveLoadedPageAction onLoaded = new RemoveLoadedPageAction(this, resolution, position);
                PageBitmapTarget target = new PageBitmapTarget(this, position, resolution, url, onLoaded);
                RequestBuilder builder = this.glideRequestManager.asBitmap();
                builder = builder.load(url);
                ((RequestBuilder) builder.set(HttpGlideUrlLoader.TIMEOUT, 5000)).into(target);
                // Registered by URL so that later calls for the same URL see the request in
                // progress.
                this.pendingTargets.put(url, target);
            }
        }
    }

    /**
     * Calls loadPage for each position from first to last inclusive, taking each tile from
     * imageInfos; an empty range does nothing. Testing first == last before incrementing keeps a
     * range that ends at Integer.MAX_VALUE from overflowing.
     */
    public final void loadRange(IntRange range, ImageResolution resolution, int viewWidth, int viewHeight) {
        int first = range.getFirst();
        int last = range.getLast();
        if (first <= last) {
            while (true) {
                int next = first + 1;
                loadPage(first, resolution, this.imageInfos.get(first), viewWidth, viewHeight);
                if (first == last) {
                    return;
                }
                first = next;
            }
        }
    }

    // Second names under which BrochureView drives the loader; each hands on to a member above.
    public Function1<? super Map<ImageResolution, ? extends Set<Integer>>, Unit> getOnLoadingChangedListener() {
        return onLoadedListener;
    }

    public void setOnLoadingChangedListener(Function1<? super Map<ImageResolution, ? extends Set<Integer>>, Unit> listener) {
        onLoadedListener = listener;
    }

    public Map<ImageResolution, Set<Integer>> getLoadingMap() {
        return loadedPages;
    }

    /** True once the first load order has been requested; from then on higher resolutions load. */
    public boolean getInitialized() {
        return loadingEnabled;
    }

    public void setInitialized(boolean initialized) {
        loadingEnabled = initialized;
    }

    public BrochureImageCache getCache() {
        return sizeCalculator;
    }

    public Map<String, SimpleTarget<Bitmap>> getTargets() {
        return pendingTargets;
    }

    public RequestManager getImageLoader() {
        return glideRequestManager;
    }

    public void load(int position, ImageResolution resolution, BrochureTile tile, int viewWidth, int viewHeight) {
        loadPage(position, resolution, tile, viewWidth, viewHeight);
    }
}
