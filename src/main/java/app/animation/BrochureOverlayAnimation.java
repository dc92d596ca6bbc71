/*
 * Builds the pair of animated values for one brochure hotspot highlight, choosing durations and
 * value ranges by an int type and by the brochure display config. The constructor fills the two
 * item fields, packs them into the list that getItems hands to ViewAnimator, and mirrors type and
 * both items into variant, alpha and growth. Type 1 uses the white-dot alpha, a 300 ms grow step
 * and a "radius" item. Every other type uses the pink-dot alpha, a 200 ms grow step and a "size"
 * item. Both types shrink over 200 ms.
 */
package app.animation;

import android.content.Context;
import android.view.View;

import app.common.ContextUtilsKt;

import com.sydara.sydara.v2.brochure.BrochureDisplayConfig;

import db.t4_2;

import java.util.List;

public final class BrochureOverlayAnimation extends ViewAnimator {

    public final ViewAnimator.AnimatedItem sizeAnimator;

    public final ViewAnimator.AnimatedItem alphaAnimator;

    public final long duration;

    public final long fadeDuration;

    public final List<ViewAnimator.AnimatedItem> animators;

    @Override
    public List getItems() {
        // Returns the two-item list built in the constructor whatever the type.
        switch (type) {
            case 0:
                return animators;
            default:
                return animators;
        }
    }

    public long getDuration() {
        switch (type) {
            case 0:
                return duration;
            default:
                return duration;
        }
    }

    public long getFadeDuration() {
        switch (type) {
            case 0:
                return fadeDuration;
            default:
                return fadeDuration;
        }
    }

    public final int type;

    public BrochureOverlayAnimation(View view, Context context, BrochureDisplayConfig displayConfig,
                                    int type) {
        super(view);
        this.type = type;

        // Both stay 0 when the config alpha is negative, so the alpha item then starts fully
        // transparent.
        int alpha = 0;
        int clampedAlpha = 0;
        float size;
        switch (type) {
            // Type 1: alpha runs from the clamped white-dot value to 60, radius from 0 to 4 dp in
            // pixels. Example: whiteDotInactiveAlpha 300 gives a start of 255; -1 gives 0.
            case 1:
                this.duration = 300L;
                this.fadeDuration = 200L;
                size = ContextUtilsKt.dpToPx(context, 4);

                if (displayConfig.whiteDotInactiveAlpha >= 0)
                    alpha = displayConfig.whiteDotInactiveAlpha;

                // Only the top is capped here; negatives were already replaced by 0, so the start
                // value lies in 0..255.
                clampedAlpha = Math.min(alpha, 255);
                this.animators = t4_2.r(new ViewAnimator.AnimatedItem[]{
                        this.alphaAnimator = new ViewAnimator.AnimatedItem("alpha", clampedAlpha,
                                60.0F),
                        this.sizeAnimator = new ViewAnimator.AnimatedItem("radius", 0.0F,
                                size)});
                break;
            // Any type other than 1, including 0, lands here: alpha runs from the clamped pink-dot
            // value up to 255, and "size" from 0 to 4 dp.
            default:
                this.duration = 200L;
                this.fadeDuration = 200L;

                if (displayConfig.pinkDotInactiveAlpha >= 0)
                    alpha = displayConfig.pinkDotInactiveAlpha;

                clampedAlpha = Math.min(alpha, 255);
                size = ContextUtilsKt.dpToPx(context, 4);
                this.animators = t4_2.r(new ViewAnimator.AnimatedItem[]{
                        this.alphaAnimator = new ViewAnimator.AnimatedItem("alpha", clampedAlpha, 255.0F),
                        this.sizeAnimator = new ViewAnimator.AnimatedItem("size", 0.0F, size)});
                break;

        }
        this.variant = type;
        this.alpha = this.alphaAnimator;
        this.growth = this.sizeAnimator;
    }

    // The animation under the names DrawOverlaysAction draws the hotspot highlight with: its
    // variant (the type), the animated alpha and growth, when its last run started, and the
    // durations of its grow and shrink steps.
    public final int variant;

    public final ViewAnimator.AnimatedItem alpha;

    public final ViewAnimator.AnimatedItem growth;

    /** When the highlight last started, in ms; DrawOverlaysAction starts it at most once a second. */
    public long lastStartTime;

    /**
     * 300 ms for type 1 and 200 ms for all other types.
     */
    public final long growAnimation() {
        return getDuration();
    }

    /**
     * 200 ms for every type.
     */
    public final long shrinkAnimation() {
        return getFadeDuration();
    }
}
