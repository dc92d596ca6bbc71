/*
 * Kotlin one-argument function that puts the given bitmap into the holder's deal image and makes
 * both that image and its card visible, returning Unit.
 */
package com.sydara.sydara.v2.ui.brochure.overview;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Shows a loaded bitmap in the brochure image of a deal view holder.
 */
public final class BrochureImageCallback extends Lambda implements Function1 {
    public final TopDealsAdapter.TopDealViewHolder holder;

    public BrochureImageCallback(TopDealsAdapter.TopDealViewHolder holder) {
        // The argument 1 is the function's arity for Lambda.
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Bitmap argument fails here with a ClassCastException before any view is changed.
        Bitmap bitmap = (Bitmap) obj;

        this.holder.dealImage.setImageBitmap(bitmap);
        View brochureImage = this.holder.dealImage;

        brochureImage.setVisibility(View.VISIBLE);

        View brochureImageCard = this.holder.dealImageCard;

        brochureImageCard.setVisibility(View.VISIBLE);

        return kotlin.Unit.INSTANCE;
    }
}
