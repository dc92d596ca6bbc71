/*
 * Hit-tests one brochure tile at a touch point and writes results into shared Ref holders, so
 * results from calls over several tiles add up. Overlays are tested only on tiles drawn at a
 * resolution other than THUMB. The first search uses padded rects plus a visibility check, and
 * only when the decorator is enabled; the second uses plain bounds. An overlay hit is kept only
 * once across calls and needs an unfiltered item and a cached bitmap. Badge and comment areas are
 * tested on every tile, and a comment hit replaces a badge hit.
 */
package app.brochure.cache;

import android.graphics.Bitmap;

import app.animation.BrochureItemLayout;
import app.animation.BrochureOverlayItem;
import app.animation.OverlayResources;
import app.animation.QuantityBadgePainter;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class OverlayHitTestAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public final BrochureView view;
  public final float x;
  public final float y;
  /**
   * Holds the first overlay hit across calls; while it is non-null, the bitmap, page and flag
   * results are not written again.
   */
  public final kotlin.jvm.internal.Ref.ObjectRef<BrochureOverlayItem> overlayResult;
  public final kotlin.jvm.internal.Ref.ObjectRef<Bitmap> bitmapResult;
  public final kotlin.jvm.internal.Ref.ObjectRef<BrochurePage> pageResult;
  /**
   * True when the hit came from the padded, visibility-checked search rather than the plain-bounds
   * search.
   */
  public final kotlin.jvm.internal.Ref.BooleanRef overlayFlagResult;
  /**
   * Unlike the overlay results, this is overwritten by any later tile that has a badge or comment
   * hit.
   */
  public final kotlin.jvm.internal.Ref.ObjectRef<BrochureItemLayout> drawingInfoResult;

  @Override
  public Object invoke(Object obj, Object obj2) {
    BrochureTile brochureTile = (BrochureTile) obj;
    int i2 = ((Number) obj2).intValue();
    tf.b_2.h(brochureTile, "info");
    ImageResolution imageResolution = brochureTile.resolution;
    // A null resolution means DrawOverlaysAction has not drawn a bitmap for this tile.
    if (imageResolution != null && imageResolution != ImageResolution.THUMB) {
      BrochureView brochureView = this.view;
      OverlayResources decorator = brochureView.pageDecorator;
      List<BrochureOverlayItem> hotspots = brochureTile.hotspots;
      float x = this.x;
      float y = this.y;
      float scale = brochureView.scale;
      Objects.requireNonNull(decorator);
      tf.b_2.h(hotspots, "overlays");
      tf.b_2.h(imageResolution, "imgResolution");
      BrochureOverlayItem itemAtPositionIfPressed;
      if (decorator.enabled) {
        // Search from the topmost overlay down.
        ListIterator<BrochureOverlayItem> iterator = hotspots.listIterator(hotspots.size());
        while (true) {
          Object candidate;
          if (iterator.hasPrevious()) {
            candidate = iterator.previous();
            BrochureOverlayItem item = (BrochureOverlayItem) candidate;
            Objects.requireNonNull(item);
            tf.b_2.h(imageResolution, "imgResolution");
            // An item matches only if the point hits its rect with the item's touch padding and
            // the item is shown for this resolution and zoom.
            if (!(item.hitTest(item.rect, item.touchPadding, x, y) && item.isShownFor(imageResolution, scale))) {
              continue;
            }
          } else {
            candidate = null;
          }
          // The candidate becomes null when the list runs out, so a miss leaves the result null.
          itemAtPositionIfPressed = (BrochureOverlayItem) candidate;
          break;
        }
      } else {
        itemAtPositionIfPressed = null;
      }
      // The flag is taken before the second search, so it reflects only the first one.
      boolean z = itemAtPositionIfPressed != null;
      // Runs when the first search missed or was skipped because the decorator is disabled; it
      // ignores padding and visibility and tests bounds from the last item back.
      if (itemAtPositionIfPressed == null) {
        OverlayResources decorator2 = this.view.pageDecorator;
        List<BrochureOverlayItem> hotspots2 = brochureTile.hotspots;
        float x2 = this.x;
        float y2 = this.y;
        Objects.requireNonNull(decorator2);
        tf.b_2.h(hotspots2, "overlays");
        ListIterator<BrochureOverlayItem> iterator = hotspots2.listIterator(hotspots2.size());
        while (true) {
          Object candidate;
          if (iterator.hasPrevious()) {
            candidate = iterator.previous();
            BrochureOverlayItem item = (BrochureOverlayItem) candidate;
            if (!item.hitTest(item.bounds, 0.0F, x2, y2)) {
              continue;
            }
          } else {
            candidate = null;
          }
          itemAtPositionIfPressed = (BrochureOverlayItem) candidate;
          break;
        }
      }
      BrochureImageCache brochureImageCache = this.view.pageCache;
      kotlin.Pair cachedBitmap;
      Bitmap bitmap;
      // A cached bitmap is required to report a hit; asking for MEDIUM may return a different
      // resolution.
      if (brochureImageCache != null && (cachedBitmap = brochureImageCache.findFallbackBitmap(i2, ImageResolution.MEDIUM)) != null) {
        bitmap = (Bitmap) cachedBitmap.getFirst();
      } else {
        bitmap = null;
      }
      // The topmost item hit is the only one considered, so if it is filtered, nothing is recorded
      // even when a lower item would match.
      if (!(itemAtPositionIfPressed == null || itemAtPositionIfPressed.isInFilter()) && bitmap != null) {
        // The first tile to hit wins, and later calls leave all four overlay results unchanged.
        if (this.overlayResult.element == null) {
          this.overlayResult.element = itemAtPositionIfPressed;
          this.bitmapResult.element = bitmap;
          this.pageResult.element = brochureTile.page;
          this.overlayFlagResult.element = z;
        }
      }
    }
    // The badge and comment tests run even on undrawn or THUMB tiles.
    QuantityBadgePainter quantityBadgePainter = this.view.quantityBadgePainter;
    Iterable links = brochureTile.links;
    float x = this.x;
    float y = this.y;
    Objects.requireNonNull(quantityBadgePainter);
    tf.b_2.h(links, "info");
    Iterator it = links.iterator();
    Object obj3;
    // Finds the first link, in list order, whose quantity background contains the point.
    do {
      if (!it.hasNext()) {
        obj3 = null;
        break;
      }
      obj3 = it.next();
    } while (!((BrochureItemLayout) obj3).quantityBackgroundRect.contains(x, y));
    BrochureItemLayout quantityHit = (BrochureItemLayout) obj3;
    // A miss keeps any hit recorded for an earlier tile.
    if (quantityHit != null) {
      this.drawingInfoResult.element = quantityHit;
    }
    QuantityBadgePainter quantityBadgePainter2 = this.view.quantityBadgePainter;
    Iterable links2 = brochureTile.links;
    float x2 = this.x;
    float y2 = this.y;
    Objects.requireNonNull(quantityBadgePainter2);
    tf.b_2.h(links2, "info");
    // The comment areas are tested after the badges, so a comment hit on this tile replaces a
    // badge hit.
    Iterator it2 = links2.iterator();
    Object obj4;
    do {
      if (!it2.hasNext()) {
        obj4 = null;
        break;
      }
      obj4 = it2.next();
    } while (!((BrochureItemLayout) obj4).commentBackgroundRect.contains(x2, y2));
    BrochureItemLayout commentHit = (BrochureItemLayout) obj4;
    if (commentHit != null) {
      this.drawingInfoResult.element = commentHit;
    }
    return kotlin.Unit.INSTANCE;
  }

  public OverlayHitTestAction(BrochureView brochureView, float x, float y, kotlin.jvm.internal.Ref.ObjectRef<BrochureOverlayItem> objectRef, kotlin.jvm.internal.Ref.ObjectRef<Bitmap> objectRef2,
      kotlin.jvm.internal.Ref.ObjectRef<BrochurePage> objectRef3, kotlin.jvm.internal.Ref.BooleanRef booleanRef, kotlin.jvm.internal.Ref.ObjectRef<BrochureItemLayout> objectRef4) {
    super(2);
    this.view = brochureView;
    this.x = x;
    this.y = y;
    this.overlayResult = objectRef;
    this.bitmapResult = objectRef2;
    this.pageResult = objectRef3;
    this.overlayFlagResult = booleanRef;
    this.drawingInfoResult = objectRef4;
  }
}
