/*
 * Draws one brochure tile for a page index. It chooses a resolution from the view's zoom, draws
 * the best cached bitmap into the bitmap canvas, and asks the page loader for higher resolutions
 * that are not cached yet. It then paints hotspot highlights and quantity badges onto the overlay
 * canvas. Nothing is drawn when the tile has no bounds. When no bitmap is cached, only highlighted
 * tiles get the load-failed marker. Scrolling or continued flinging may start the decorator's
 * grow-then-shrink animation, limited by its last start time.
 */
package app.brochure.cache;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import animation.AnimatedProperty;
import app.animation.BrochureItemLayout;
import app.animation.BrochureOverlayAnimation;
import app.animation.BrochureOverlayItem;
import animation.GrowEndAction;
import animation.GrowStartAction;
import app.animation.OverlayResources;
import app.animation.QuantityBadgePainter;
import animation.ShrinkEndAction;
import animation.ShrinkStartAction;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import java.util.Objects;

public final class DrawOverlaysAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final BrochureView view;
  public final Canvas bitmapCanvas;
  /**
   * Receives hotspot highlights, badges and the load-failed marker, kept apart from the page
   * images drawn on bitmapCanvas.
   */
  public final Canvas overlayCanvas;

  @Override
  public Object invoke(Object obj, Object obj2) {
    BrochureTile brochureTile = (BrochureTile) obj;
    int i2 = ((Number) obj2).intValue();
    tf.b_2.h(brochureTile, "info");
    RectF rectF = brochureTile.bounds;
    if (rectF != null) {
      BrochureView brochureView = this.view;
      Canvas canvas = this.bitmapCanvas;
      Canvas canvas2 = this.overlayCanvas;
      ImageResolution requestType;
      // A zoom of 1.2 or more requests HI_RES and anything below it requests MEDIUM; for example,
      // scale 1.0 gives MEDIUM.
      if (brochureView.scale >= 1.2F) {
        requestType = ImageResolution.HI_RES;
      } else {
        requestType = ImageResolution.MEDIUM;
      }
      BrochureImageCache brochureImageCache = brochureView.pageCache;
      // The pair holds a bitmap and the resolution it really has, which can differ from the one
      // requested; the pair is null when there is no cache or nothing is cached for the page.
      kotlin.Pair cachedBitmap = brochureImageCache == null ? null : brochureImageCache.findFallbackBitmap(i2, requestType);
      ImageResolution imageResolution = cachedBitmap == null ? null : (ImageResolution) cachedBitmap.getSecond();
      PageBitmapLoader pageBitmapLoader = brochureView.pageLoader;
      if (pageBitmapLoader != null) {
        int availableWidth = brochureView.availableWidth;
        int availableHeight = brochureView.availableHeight;
        // Loads are requested only when the cached resolution differs from the requested one. When
        // the cached ordinal is at or above the requested ordinal, index starts past ordinal and
        // nothing loads. For example, with HI_RES cached and MEDIUM requested, no load is issued.
        if (requestType != imageResolution && pageBitmapLoader.loadingEnabled) {
          // Load every resolution above the cached one up to the requested one, skipping previews.
          int index = imageResolution == null ? 0 : imageResolution.ordinal();
          index++;
          int ordinal = requestType.ordinal();
          if (index <= ordinal) {
            while (true) {
              int next = index + 1;
              ImageResolution[] resolutions = pageBitmapLoader.resolutions;
              if (resolutions[index] != ImageResolution.PREVIEW) {
                pageBitmapLoader.loadPage(i2, resolutions[index], pageBitmapLoader.pages.get(i2), availableWidth, availableHeight);
              }
              // Breaking only after loading the requested ordinal makes the range inclusive; with
              // nothing cached, the loop runs from position 1 through the requested ordinal.
              if (index == ordinal) {
                break;
              }
              index = next;
            }
          }
        }
      }
      Bitmap bitmap = cachedBitmap == null ? null : (Bitmap) cachedBitmap.getFirst();
      if (bitmap != null) {
        // A null source rectangle scales the whole bitmap into the tile bounds.
        canvas.drawBitmap(bitmap, null, rectF, brochureView.imagePaint);
        ImageResolution imageResolution2 = (ImageResolution) cachedBitmap.getSecond();
        // Records the resolution actually drawn; OverlayHitTestAction reads it to skip tiles that
        // are undrawn or drawn at THUMB.
        brochureTile.resolution = imageResolution2;
        OverlayResources decorator = brochureView.pageDecorator;
        float scale = brochureView.scale;
        Iterable hotspots = brochureTile.hotspots;
        boolean scrollFlag = brochureView.scrollFlag;
        // Flinging counts only when the view was flinging at the last sync and still is;
        // SyncLayoutRunnable copies isFlinging into wasFlinging.
        int flinging = brochureView.wasFlinging && brochureView.isFlinging ? 1 : 0;
        Objects.requireNonNull(decorator);
        tf.b_2.h(canvas2, "canvas");
        tf.b_2.h(hotspots, "overlays");
        tf.b_2.h(imageResolution2, "imgResolution");
        for (BrochureOverlayItem item : (Iterable<BrochureOverlayItem>) hotspots) {
          // Skips filtered items, skips every item while the decorator is animating, and skips
          // items not shown for this resolution and zoom.
          if (item.isInFilter() || decorator.animating || !item.isShownFor(imageResolution2, scale)) {
            continue;
          }
          // An enabled decorator draws the pink-dot bitmap over the item rect grown on each side;
          // a disabled one draws a circle instead.
          if (decorator.enabled) {
            BrochureOverlayAnimation animation = decorator.primaryAnimation;
            if (animation == null) {
              continue;
            }
            Paint paint = (Paint) decorator.bitmapPaint.getValue();
            AnimatedProperty.Value alpha;
            switch (animation.variant) {
              case 0:
                alpha = animation.alpha;
                break;
              default:
                alpha = animation.alpha;
                break;
            }
            paint.setAlpha(ia.b0_2.x(alpha.value));
            RectF rect = item.rect;
            float growth = animation.growth.value;
            RectF highlightRect = item.highlightRect;
            // The rect is grown by the animation's growth value; for example, left 100 and right
            // 200 with growth 5 become 95 and 205.
            highlightRect.left = rect.left - growth;
            highlightRect.right = rect.right + growth;
            highlightRect.top = rect.top - growth;
            highlightRect.bottom = rect.bottom + growth;
            canvas2.drawBitmap(decorator.pinkDotBitmap, null, highlightRect, (Paint) decorator.bitmapPaint.getValue());
            continue;
          }
          BrochureOverlayAnimation animation = decorator.secondaryAnimation;
          if (animation == null) {
            continue;
          }
          // The circle radius is the item radius plus the same growth value, centred on the item
          // rect.
          float radius = item.radius + animation.growth.value;
          Paint paint = (Paint) decorator.circlePaint.getValue();
          AnimatedProperty.Value alpha;
          switch (animation.variant) {
            case 0:
              alpha = animation.alpha;
              break;
            default:
              alpha = animation.alpha;
              break;
          }
          paint.setAlpha(ia.b0_2.x(alpha.value));
          canvas2.drawCircle(item.rect.centerX(), item.rect.centerY(), radius, (Paint) decorator.circlePaint.getValue());
        }
        // Only scrolling or flinging can start a new highlight animation, and it uses the same
        // animation the loop above drew with.
        if (scrollFlag || flinging != 0) {
          BrochureOverlayAnimation animation;
          if (decorator.enabled) {
            animation = decorator.primaryAnimation;
          } else {
            animation = decorator.secondaryAnimation;
          }
          if (animation != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsed = currentTimeMillis - animation.lastStartTime;
            // Start the highlight animation at most once per second and only when none is running.
            if (animation.animatorSet == null && elapsed >= 1000L) {
              // The time is recorded when the set starts, so a frame 600 ms later is skipped and
              // one 1000 ms later may start another set.
              animation.lastStartTime = currentTimeMillis;
              AnimatorSet set = new AnimatorSet();
              // The grow animation runs to its end before the shrink animation begins.
              set.playSequentially(animation.animate(animation.growAnimation(), GrowStartAction.INSTANCE, GrowEndAction.INSTANCE), animation.animate(animation.shrinkAnimation(), ShrinkStartAction.INSTANCE, ShrinkEndAction.INSTANCE));
              set.start();
              animation.animatorSet = set;
            }
          }
        }
        QuantityBadgePainter quantityBadgePainter = brochureView.quantityBadgePainter;
        Iterable links = brochureTile.links;
        Objects.requireNonNull(quantityBadgePainter);
        tf.b_2.h(links, "drawingInfos");
        for (BrochureItemLayout layout : (Iterable<BrochureItemLayout>) links) {
          // The border is drawn before the fill, and the quantity label after both, so the label
          // sits on top.
          quantityBadgePainter.drawBadge(canvas2, layout, quantityBadgePainter.borderPaint);
          quantityBadgePainter.drawBadge(canvas2, layout, quantityBadgePainter.fillPaint);
          canvas2.drawText(layout.label, layout.quantityOffsetX, layout.quantityOffsetY, quantityBadgePainter.textPaint);
          if (layout.hasComment) {
            canvas2.drawRect(layout.commentBackgroundRect, quantityBadgePainter.commentBackgroundPaint);
            String comment = layout.comment;
            // A missing comment is drawn as an empty string, but its background rect is still
            // painted.
            if (comment == null) {
              comment = "";
            }
            canvas2.drawText(comment, layout.commentOffsetX, layout.commentOffsetY, quantityBadgePainter.commentTextPaint);
          }
        }
      } else if (brochureTile.highlighted) {
        BrochureView.drawLoadFailedBitmap(brochureView, canvas2, rectF);
      }
    }
    return kotlin.Unit.INSTANCE;
  }

  public DrawOverlaysAction(BrochureView brochureView, Canvas canvas, Canvas canvas2) {
    super(2);
    this.view = brochureView;
    this.bitmapCanvas = canvas;
    this.overlayCanvas = canvas2;
  }
}
