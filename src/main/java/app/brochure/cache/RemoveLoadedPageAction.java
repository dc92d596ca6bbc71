/*
 * Callback that PageBitmapLoader gives each PageBitmapTarget to run when its request ends. It
 * removes the target's position from the loader's in-flight set for its resolution. Only when the
 * position was present does it pass the whole map to the loader's listener, so listeners hear only
 * about real changes.
 */
package app.brochure.cache;

import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.Set;

public final class RemoveLoadedPageAction extends Lambda implements Function0 {
    public final PageBitmapLoader loader;
    public final int position;
    public final ImageResolution resolutionType;

    public RemoveLoadedPageAction(PageBitmapLoader pageBitmapLoader, ImageResolution imageResolution, int position) {
        super(0);
        this.loader = pageBitmapLoader;
        this.resolutionType = imageResolution;
        this.position = position;
    }

    @Override
    public Object invoke() {
        Set<Integer> set = this.loader.loadedPages.get(this.resolutionType);
        boolean isLoaded = true;
        // Proceeds only when a set exists for the resolution and holds the position; a position
        // already removed, for example by another target for the same page, is skipped.
        if ((set == null || !set.contains(Integer.valueOf(this.position))) ? false : isLoaded) {
            Set<Integer> loadedSet = this.loader.loadedPages.get(this.resolutionType);
            if (loadedSet != null) {
                loadedSet.remove(Integer.valueOf(this.position));
            }
            PageBitmapLoader pageBitmapLoader = this.loader;
            Function1<? super Map<ImageResolution, ? extends Set<Integer>>, Unit> listener = pageBitmapLoader.onLoadedListener;
            if (listener != null) {
                listener.invoke(pageBitmapLoader.loadedPages);
            }
        }
        return Unit.INSTANCE;
    }
}
