/*
 * Builds the starting state of a 25-particle confetti burst and runs it as a ValueAnimator from 0
 * to 1.4 over 1024 ms. The constructor lays the particles out on a 5 by 5 grid. Each particle gets
 * a color from the palette, or from the bitmap for a null palette entry, plus a random size, rise
 * height, velocity, start point near the centre of the given bounds, wobble and spin. Starting the
 * animator also invalidates the container so it redraws.
 */
package animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.common.ContextUtilsKt;

import java.util.NoSuchElementException;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ConfettiAnimator extends ValueAnimator {
    /**
     * Shared by all instances; with factor 0.6 the curve is t to the power 1.2, a milder ease-in
     * than the default.
     */
    public static final AccelerateInterpolator interpolator = new AccelerateInterpolator(0.6f);
    public final View container;
    public final Integer[] colors;
    public final Paint paint;
    /**
     * Copied from the caller's rect, so later changes to that rect do not move the burst.
     */
    public final Rect bounds;
    public final float largeSize;
    public final float spread;
    public final float mediumSize;
    public final float smallSize;
    public final Particle[] particles;

    public ConfettiAnimator(final View container, final Bitmap bitmap, final Rect rect, final Integer... colors) {
        this.container = container;
        this.colors = colors;
        this.paint = new Paint();
        this.bounds = new Rect(rect);
        final Context context = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        this.largeSize = ContextUtilsKt.dpToPx(context, 5);
        final Context context1 = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context1, "container.context");
        this.spread = ContextUtilsKt.dpToPx(context1, 20);
        final Context context2 = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "container.context");
        this.mediumSize = ContextUtilsKt.dpToPx(context2, 2);
        final Context context3 = container.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "container.context");
        this.smallSize = ContextUtilsKt.dpToPx(context3, 1);
        // gridSize is 5, which gives 25 particles; cells adds one spare cell on each side so
        // sample points stay inside the bitmap. Example: a 700 by 700 bitmap gives 100 px cells,
        // and the sampled pixels run from (100,100) to (500,500).
        final int gridSize = (int) Math.sqrt(25.0);
        this.particles = new Particle[gridSize * gridSize];
        final Random random = new Random(System.currentTimeMillis());
        final int cells = gridSize + 2;
        final int cellWidth = bitmap.getWidth() / cells;
        final int cellHeight = bitmap.getHeight() / cells;
        if (0 < gridSize) {
            for (int row = 0; row < gridSize; ++row) {
                if (0 < gridSize) {
                    for (int column = 0; column < gridSize; ++column) {
                        final Particle[] particles = this.particles;
                        final int index = row * gridSize + column;
                        final Integer[] palette = this.colors;
                        final kotlin.random.Random.Default defaultRandom = kotlin.random.Random.Default;
                        Intrinsics.checkNotNullParameter(palette, "$this$random");
                        // An empty palette makes the constructor throw before any particle is
                        // built.
                        if (palette.length == 0) {
                            throw new NoSuchElementException("Array is empty.");
                        }
                        final Integer picked = palette[defaultRandom.nextInt(palette.length)];
                        // a null entry takes its color from the bitmap
                        final int color = picked == null ? bitmap.getPixel((column + 1) * cellWidth, (row + 1) * cellHeight) : picked.intValue();
                        final Particle particle = new Particle();
                        particle.color = color;
                        particle.baseSize = this.mediumSize;
                        float minSize;
                        float maxSize;
                        // About one particle in five draws a size between the medium and large
                        // sizes (2 to 5 dp); the rest fall between small and medium (1 to 2 dp).
                        if (random.nextFloat() < 0.2f) {
                            minSize = this.mediumSize;
                            maxSize = this.largeSize;
                        } else {
                            minSize = this.smallSize;
                            maxSize = this.mediumSize;
                        }
                        particle.size = random.nextFloat() * (maxSize - minSize) + minSize;
                        final float kind = random.nextFloat();
                        // The base height is 20% to 38% of the bounds height, and a particle with
                        // kind at least 0.2 gets up to 20% more. Example: bounds of 100 px and a
                        // draw of 0.5 give 29 px.
                        float height = this.bounds.height() * (random.nextFloat() * 0.18f + 0.2f);
                        particle.height = height;
                        if (!(kind < 0.2f)) {
                            height = random.nextFloat() * (0.2f * height) + height;
                        }
                        particle.height = height;
                        final float boundsHeight = this.bounds.height();
                        // Velocity spans -0.9 to +0.9 times the bounds height. Kind from 0.2 to
                        // below 0.8 scales it by 0.6, kind 0.8 and above scales it by 0.3, and
                        // kind below 0.2 leaves it unscaled. Example: a draw of 0.75 on 100 px
                        // gives 45.
                        float velocity = 1.8f * ((random.nextFloat() - 0.5f) * boundsHeight);
                        particle.velocity = velocity;
                        if (!(kind < 0.2f)) {
                            velocity *= kind < 0.8f ? 0.6f : 0.3f;
                        }
                        particle.velocity = velocity;
                        // Example: height 29 and velocity 45 give a travel of 29 times 4 over 45,
                        // about 2.58, and a gravity of -2.58 over 45, about -0.057.
                        particle.travel = particle.height * 4.0f / velocity;
                        particle.gravity = -particle.travel / velocity;
                        final float centerX = this.bounds.centerX();
                        // Start points lie within 10 dp of the bounds centre on each axis, and x
                        // and y begin equal to their start values.
                        particle.startX = (particle.x = (random.nextFloat() - 0.5f) * this.spread + centerX);
                        final float centerY = this.bounds.centerY();
                        particle.startY = (particle.y = (random.nextFloat() - 0.5f) * this.spread + centerY);
                        particle.wobble = random.nextFloat() * 0.14f;
                        particle.spin = random.nextFloat() * 0.4f;
                        particle.alpha = 1.0f;
                        particles[index] = particle;
                    }
                }
            }
        }
        this.setFloatValues(0.0f, 1.4f);
        this.setInterpolator(ConfettiAnimator.interpolator);
        this.setDuration(1024L);
    }

    @Override
    public void start() {
        super.start();
        this.container.invalidate();
    }

    /**
     * Mutable per-particle state; the constructor sets every field, including alpha at full
     * opacity and baseSize at the medium size.
     */
    public final class Particle {
        public int color;
        public float size;
        public float velocity;
        public float baseSize;
        public float spin;
        public float travel;
        public float gravity;
        public float x;
        public float startX;
        public float y;
        public float startY;
        public float wobble;
        public float alpha;
        public float height;
    }
}
