package app.brochure.overview;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sydara.sydara.v2.brochure.product.BrochureTag;

/**
 * Watches the image load of one product row. When the product's image fails, its fallback image
 * (the small rendition, else the picture) is loaded into the same view instead, once: a failing
 * fallback leaves Glide's error handling as it is.
 */
public final class ProductImageListener implements RequestListener<Drawable> {
    public final BrochureOverviewAdapter adapter;
    public final BrochureTag tag;

    public ProductImageListener(BrochureOverviewAdapter adapter, BrochureTag tag) {
        this.adapter = adapter;
        this.tag = tag;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        String fallback = tag == null ? null : tag.getFallbackImageUrl();
        if (fallback == null || fallback.isEmpty() || fallback.equals(model)) {
            return false;
        }
        adapter.glide.load(fallback).into(target);
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
