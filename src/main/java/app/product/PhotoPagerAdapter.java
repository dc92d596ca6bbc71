/*
 * Pages a fixed number of bitmaps in a ViewPager, one zoomable PhotoView with a progress bar per
 * page. instantiateItem inflates a page, stores its PhotoView and ProgressBar at the page's
 * position in two lists sized to count, and binds the bitmap for that position; destroyItem nulls
 * those slots again. setImages swaps in a new bitmap list and rebinds pages that are alive, so
 * bitmaps can arrive after the pages exist. setTintColor retints the live views and is remembered
 * for pages inflated later.
 */
package app.product;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.sydara.sydara.R;
import com.github.chrisbanes.photoview.PhotoView;

import androidx.viewpager.widget.PagerAdapter;
import db.ArrayExtensionsKt;
import app.brochure2.DispatchClickListener;
import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.callbacks.ActionDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Page slots are indexed by ViewPager position; a null slot means no page is alive at that
 * position.
 */
public final class PhotoPagerAdapter extends PagerAdapter {
    public final Context context;
    public final long itemId;
    /**
     * Can be shorter than count or hold nulls; positions without a bitmap show the spinner.
     */
    public List<Bitmap> images;
    /**
     * Fixed at construction: it sizes photoViews and progressBars, and setImages does not change
     * it, so bitmaps past count are never paged.
     */
    public int count;
    /**
     * Null until setTintColor runs.
     */
    public ColorStateList tintList;
    public final List<PhotoView> photoViews;
    public final List<ProgressBar> progressBars;
    public final Function1<Bitmap, Unit> onImageClick;
    public final Function0<Unit> onOutsideTap;

    public PhotoPagerAdapter(Context context, long itemId, List<Bitmap> images, int count, Function1<? super Bitmap, Unit> onClickListener, Function0<Unit> onOutsidePhotoTapListener) {
        super();
        Intrinsics.h(context, "context");
        Intrinsics.h(images, "images");
        Intrinsics.h(onClickListener, "onClickListener");
        Intrinsics.h(onOutsidePhotoTapListener, "onOutsidePhotoTapListener");
        this.context = context;
        this.itemId = itemId;
        this.images = images;
        this.count = count;
        this.onImageClick = (Function1<Bitmap, Unit>) onClickListener;
        this.onOutsideTap = onOutsidePhotoTapListener;

        // Pre-filled with nulls so set(position, ...) works for every position below count; a
        // position at or above count would throw.
        ArrayList list1 = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list1.add(null);
        }
        this.photoViews = list1;

        int num = this.count;
        ArrayList list2 = new ArrayList(num);
        for (int j = 0; j < num; j++) {
            list2.add(null);
        }
        this.progressBars = list2;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_product_external_image, container, false);

        List<PhotoView> list = photoViews;
        View iv = inflate.findViewById(R.id.iv_external_img);
        PhotoView photoView = (PhotoView) iv;
        // A maximum scale of 3 matches the 3x zoom that PhotoDoubleTapListener applies on a double
        // tap.
        photoView.setMediumScale(1.5F);
        photoView.setMaximumScale(3.0F);
        photoView.setOnOutsidePhotoTapListener(new ActionDispatcher(this));
        // Pages created after setTintColor pick up the last tint here.
        photoView.setImageTintList(tintList);

        // The slots are filled before bindPhoto, which finds the views through these lists.
        list.set(position, photoView);
        progressBars.set(position, inflate.findViewById(R.id.pb_external_img));
        bindPhoto(position);
        container.addView(inflate);
        return inflate;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindPhoto(int index) {
        // getOrNull gives null past the end of a list, so indices beyond images or beyond count
        // are tolerated.
        Bitmap bitmap = kotlin.collections.CollectionsKt.getOrNull(images, index);
        PhotoView photoView = kotlin.collections.CollectionsKt.getOrNull(photoViews, index);
        ProgressBar progress = kotlin.collections.CollectionsKt.getOrNull(progressBars, index);
        // A position whose page is not alive has a null slot and is skipped; it is bound when
        // instantiateItem creates it.
        if (photoView != null) {
            photoView.setImageBitmap(bitmap);
            photoView.setOnClickListener(new DispatchClickListener(this, bitmap));
            photoView.setOnDoubleTapListener(new PhotoDoubleTapListener(photoView, this, bitmap));
        }
        if (progress != null) {
            // 8 is View.GONE and 0 is View.VISIBLE. The spinner hides once the bitmap is there, or
            // when there are no images at all. Example: images [a, null] shows the spinner on page
            // 1 only.
            progress.setVisibility((bitmap != null || images.isEmpty()) ? 8 : 0);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        Intrinsics.h(view, "view");
        Intrinsics.h(o, "obj");
        // A page's key object is the inflated root view that instantiateItem returns, so plain
        // identity matches them.
        return Intrinsics.areEqual(view, o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object obj) {
        Intrinsics.h(obj, "view");
        container.removeView((View) obj);
        // Clearing the slots keeps bindPhoto and setTintColor from touching views that are no
        // longer attached.
        photoViews.set(position, null);
        progressBars.set(position, null);
    }

    public final void setTintColor(int color) {
        tintList = ColorStateList.valueOf(color);
        // Null slots belong to pages not yet created or already destroyed.
        for (ImageView imageView : photoViews) {
            if (imageView == null) {
                continue;
            }
            imageView.setImageTintList(tintList);
        }
    }

    public final void setImages(List<Bitmap> bitmaps) {
        Intrinsics.h(bitmaps, "images");
        images = bitmaps;

        // The loop binds indices 0 through maxIndex inclusive, and binds nothing when maxIndex is
        // negative. Example: with maxIndex 2 it binds 0, 1 and 2; an index without a live page is
        // skipped inside bindPhoto.
        int maxIndex = ArrayExtensionsKt.getLastIndex(bitmaps);
        if (maxIndex >= 0) {
            int i = 0;
            while (true) {
                int current = i + 1;
                bindPhoto(i);
                if (i == maxIndex) {
                    break;
                }
                i = current;
            }
        }
    }
}
