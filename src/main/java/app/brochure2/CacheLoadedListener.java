/*
 * Waits for the first brochure page to reach the image cache, then reports the brochure as loaded.
 * It is invoked with a BrochureImageCache, and until page 0 has an image in one of the three
 * resolutions each call does nothing. Once page 0 has one, it clears the BrochureView's cache
 * content listener and publishes a FINISHED LoadState for the view model's current brochure.
 */
package app.brochure2;

import app.brochure.cache.BrochureImageCache;
import app.brochure.loader.BrochureEnvironment;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.LoadState;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheLoadedListener extends Lambda
        implements Function1 {
    public CacheLoadedListener(BrochureView brochureView, FlipToolFragment flipToolFragment) {
        super(1);
        this.brochureView = brochureView;
        this.fragment = flipToolFragment;
    }

    @Override
    public Object invoke(Object object) {
        BrochureImageCache cache = (BrochureImageCache) object;
        // The brochure counts as loaded once the first page has an image in any resolution
        if (cache.hasImage(0, ImageResolution.PREVIEW)
                || cache.hasImage(0, ImageResolution.MEDIUM)
                || cache.hasImage(0, ImageResolution.HI_RES)) {
            // Cleared before anything is published, so from here on the view has no cache content
            // listener set.
            this.brochureView.setOnCacheContentChangeListener(null);
            BrochureViewModel brochureViewModel = this.fragment.brochureViewModel;
            if (brochureViewModel == null) {
                Intrinsics.p("brochureViewModel");
                throw null;
            }
            Brochure brochure = brochureViewModel.brochureData.getValue();
            // If brochureData holds no brochure, the listener is still cleared but no load state
            // is published.
            if (brochure != null) {
                BrochureEnvironment environment = brochureViewModel.environment;
                long brochureId = brochure.getId();
                LoadState.LoadStatus loadState = LoadState.LoadStatus.FINISHED;
                environment.brochureUpdates.onNext(new LoadState(brochureId, loadState));
            }
        }
        // Unit is returned on every path, whether or not the cache was ready.
        return Unit.INSTANCE;
    }

    public final BrochureView brochureView;
    public final FlipToolFragment fragment;
}
