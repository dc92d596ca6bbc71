/*
 * Custom view that draws one bitmap scaled into a rectangle it computes while measuring,
 * optionally with a rounded border. The content, display type and user alert setters request a
 * layout because they can change the size, while the border setter only requests a redraw.
 * onMeasure is the single place that fills srcRect, dstRect and clipRect and picks the measured
 * size. onDraw only reads those rectangles, so any change to them must go through a measure pass
 * before it shows.
 */
package com.sydara.sydara.v2.ui.brochure.overview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.common.ContextUtilsKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewDisplayType;

import ia.b0_2;

import kotlin.NoWhenBranchMatchedException;

/**
 * Special image view for brochure preview images in brochure overview lists
 *
 * Automatically sizes itself so that an image is shown correctly depending on it's display mode,
 * and with special preview styling if the image is part of a newsletter.
 */
public final class BrochurePreviewImgView extends View {
    public Bitmap bitmap;
    /**
     * The default type's size factor is at least 1.3, so until another type is set the view
     * measures larger than its width spec.
     */
    public BrochureOverviewDisplayType displayType = BrochureOverviewDisplayType.LINEAR_LARGE;
    public MediaItemType mediaType = MediaItemType.UNKNOWN;

    /**
     * These are written by onMeasure and read by onDraw. Left and top of srcRect and clipRect are
     * never set, so they stay 0 from construction.
     */
    public Rect srcRect = new Rect();
    public RectF dstRect = new RectF();
    public RectF clipRect = new RectF();

    public boolean drawBorder;
    public boolean userAlert;
    public boolean centered;
    public boolean alignedRight;
    public final float cornerRadius;
    public final float margin;
    public final Paint borderPaint;

    public BrochurePreviewImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        margin = ContextUtilsKt.dpToPx(context, 4);
        cornerRadius = ContextUtilsKt.dpToPx(context, 4);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(ContextUtilsKt.getColorCompat(context, R.color.divider));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ContextUtilsKt.dpToPx(context, 2));
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final BrochureOverviewDisplayType getDisplayType() {
        return this.displayType;
    }

    public final boolean getDrawBorder() {
        return this.drawBorder;
    }

    public final void setDrawBorder(boolean value) {
        // The border does not change the size, so a redraw is enough, and an unchanged value skips
        // even that.
        if (this.drawBorder != value) {
            this.drawBorder = value;
            this.postInvalidateOnAnimation();
        }
    }

    public final void setUserAlert(boolean userAlert) {
        // The inset of a newsletter image depends on the user alert, so a change requests a new
        // layout pass.
        if (this.userAlert != userAlert) {
            this.userAlert = userAlert;
            this.requestLayout();
        }
    }

    /**
     * Sets the shown image. Bit 4 of {@code defaults} resets {@code centered} and bit 8 resets
     * {@code alignedRight} to false.
     */
    public static void setContent(BrochurePreviewImgView view,
                                  Bitmap bitmap,
                                  MediaItemType type,
                                  boolean centered,
                                  boolean alignedRight,
                                  int defaults) {
        if ((defaults & 4) != 0) {
            centered = false;
        }
        if ((defaults & 8) != 0) {
            alignedRight = false;
        }
        view.bitmap = bitmap;
        view.mediaType = type;
        view.centered = centered;
        view.alignedRight = alignedRight;
        view.requestLayout();
    }

    /** Sets the shown image, neither centered nor aligned right. */
    public final void setContent(Bitmap bitmap, MediaItemType type) {
        setContent(this, bitmap, type, false, false, 12);
    }

    public final void setDisplayType(BrochureOverviewDisplayType value) {
        if (this.displayType != value) {
            // The display type chooses the size factor in onMeasure, so a change needs a new
            // layout.
            this.displayType = value;
            this.requestLayout();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bmp = this.bitmap;
        if (bmp != null) {
            if (canvas != null)
                canvas.drawBitmap(bmp, this.srcRect, this.dstRect, (Paint)null);
        }

        if (this.drawBorder) {
            // In the default layout the border follows the image. When centered or right-aligned,
            // the view keeps its full size, so the border goes round that whole area instead.
            RectF rectF = !this.alignedRight && !this.centered ? this.dstRect : this.clipRect;
            if (canvas != null) {
                float radius = this.cornerRadius;
                canvas.drawRoundRect(rectF, radius, radius, this.borderPaint);
            }
        }
    }

    /**
     * Returning false lets the framework apply alpha, because onDraw does not handle it itself.
     */
    @Override
    public boolean onSetAlpha(int alpha) {
        return false;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        float actualWidth;
        float actualHeight;
        int resultWidth;
        int resultHeight;
        Bitmap bitmap = this.bitmap;
        boolean isNewsletter = mediaType == MediaItemType.NEWSLETTER;
        int deviceWidth = this.getContext().getResources().getDisplayMetrics().widthPixels;
        float sizeFactor;
        // Only the size part of each spec is used and its mode is never checked, so the factor can
        // make the result larger than the spec allows.
        switch (this.displayType) {
            case LINEAR:
            case AUTO:
            case AUTO2:
                sizeFactor = 1.0F;
                break;

            case LINEAR_LARGE:
                // Example: a 1080 px wide screen and a 300 px width spec give 0.35 × 1080 / 300 =
                // 1.26, which is below the floor, so the factor is 1.3 and the width becomes 390
                // px.
                sizeFactor = Math.max(0.35f * deviceWidth / (float)MeasureSpec.getSize(widthSpec), 1.3F);
                break;

            case LINEAR_EXTRA_LARGE:
                // Same rule with half the screen width and a floor of 1.5: for the example above,
                // 540 / 300 = 1.8, so the width becomes 540 px.
                sizeFactor = Math.max(0.5f * deviceWidth / (float)MeasureSpec.getSize(widthSpec), 1.5F);
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        actualWidth = MeasureSpec.getSize(widthSpec) * sizeFactor;
        actualHeight = MeasureSpec.getSize(heightSpec) * sizeFactor;

        if (bitmap != null) {
            float dstMargin = 0f;

            if (this.mediaType == MediaItemType.NEWSLETTER) {
                // With a user alert the margin is negative, so the image is drawn 4 dp past each
                // edge of the measured area.
                dstMargin = userAlert
                    ? ContextUtilsKt.dpToPx(getContext(), -4)
                    : margin;
            }

            float dstWidth = actualWidth - 2f * dstMargin;
            float maxDstHeight = actualHeight - 2f * dstMargin;

            // The height follows the bitmap's aspect ratio at the destination width but is capped.
            // Example: a 600 × 800 bitmap, width 390 and a cap of 500 give 800 / 600 × 390 = 520,
            // so 500 is used.
            float dstHeight = Math.min((float) bitmap.getHeight() / bitmap.getWidth() * dstWidth, maxDstHeight);
            float heightRatio = dstHeight / dstWidth;

            dstRect.left = dstMargin;
            dstRect.top = dstMargin;
            dstRect.right = dstMargin + dstWidth;
            dstRect.bottom = dstMargin + dstHeight;

            srcRect.right = bitmap.getWidth();

            if (centered) {
                // Moves the image down into the middle of the full height; the view then keeps
                // that full height, as chosen below.
                float yOffset = (actualHeight - dstRect.height()) / 2f;
                dstRect.offset(0f, yOffset);
            }

            if (alignedRight) {
                srcRect.right = (int) actualWidth;
                srcRect.bottom = isNewsletter
                    ? (int) actualHeight
                    : (int) dstHeight;

                // right align the image
                float xOffset = actualWidth - dstRect.width();
                // dstRect's width is actualWidth minus twice the margin, so this shift equals
                // twice the margin and is 0 for items other than newsletters.
                dstRect.offset(xOffset, 0f);
            } else {
                // Keeps the top part of the bitmap that matches the destination's shape, cropping
                // rather than squashing. In the example above the ratio is 500 / 390 ≈ 1.28, so
                // about 769 of the 800 rows are drawn.
                srcRect.bottom = b0_2.x(bitmap.getWidth() * heightRatio);
            }

            clipRect.right = actualWidth;
            clipRect.bottom = actualHeight;

            // Centered and right-aligned images keep the full scaled size; otherwise the height
            // shrinks to wrap the image plus its margins.
            if (alignedRight || centered) {
                resultWidth = b0_2.x(actualWidth);
                resultHeight = b0_2.x(actualHeight);
            } else {
                resultWidth = b0_2.x(actualWidth);
                resultHeight = b0_2.x(dstHeight + 2f * dstMargin);
            }
        } else {
            // Without a bitmap the view still reserves the full scaled size.
            resultWidth = b0_2.x(actualWidth);
            resultHeight = b0_2.x(actualHeight);
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }
}
