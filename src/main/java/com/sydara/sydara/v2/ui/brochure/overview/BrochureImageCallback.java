package com.sydara.sydara.v2.ui.brochure.overview;

import android.graphics.Bitmap;
import android.view.View;

import uk.l_2;

import app.util.i_2;

/**
 * Shows a loaded bitmap in the brochure image of a deal view holder.
 */
public final class BrochureImageCallback extends i_2 implements l_2 {
    public final TopDealsAdapter.TopDealViewHolder holder;

    public BrochureImageCallback(TopDealsAdapter.TopDealViewHolder holder) {
        super(1);
        this.holder = holder;
    }

    /**
     * Called with the loaded bitmap, and the unchecked cast fails for any other type. The image
     * and its card are both made visible even when the bitmap is null.
     */
    @Override
    public Object g(Object obj) {
        Bitmap bitmap = (Bitmap) obj;

        this.holder.dealImage.setImageBitmap(bitmap);
        View brochureImage = this.holder.dealImage;

        brochureImage.setVisibility(View.VISIBLE);

        View brochureImageCard = this.holder.dealImageCard;

        brochureImageCard.setVisibility(View.VISIBLE);

        return kk.l_2.a;
    }
}
