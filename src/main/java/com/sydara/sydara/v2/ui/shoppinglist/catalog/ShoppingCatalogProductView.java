/*
 * Shows one catalog product as a square tile with its name, its category image or first letter,
 * and a quantity, and colors the tile by whether the product is on the list. setProduct stores the
 * product and its quantity, fills the texts and image, then calls updateColors, which redraws the
 * background first and then tints the texts and icon. setColorScheme reruns updateColors only when
 * the primary color differs from the stored one. Taps and long presses are caught on the inner
 * layout. setViewSize resizes that inner layout, clamped to a minimum read from resources.
 */
package com.sydara.sydara.v2.ui.shoppinglist.catalog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.ClickDispatcher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import app.catalog.adapter.DismissProductAction;
import app.catalog.adapter.IgnoreProductClickAction;
import app.catalog.adapter.ProductLongClickListener;

import kotlin.Unit;

import app.common.ColorScheme;
import app.common.ContextUtilsKt;

public final class ShoppingCatalogProductView extends FrameLayout {
    public static final int DEFAULT_QUANTITY = 0;

    /**
     * Null until setColorScheme gives one; while it is null, updateColors only redraws the
     * background, using the default product background color for quantities above zero.
     */
    public ColorScheme colorScheme;
    public final ViewGroup layout;
    public final RequestManager requestManager;

    /**
     * Copied from the product by setProduct; a value above zero means the product is on the list
     * and switches both background and text colors.
     */
    public int quantity;

    /**
     * Product callbacks that start as these fixed actions and are replaced through the Function1
     * setters below, which overload View's own listener setters by parameter type.
     */
    public Function1<? super ShoppingCatalogProduct, Unit> onClickListener = IgnoreProductClickAction.INSTANCE;
    public Function1<? super ShoppingCatalogProduct, Unit> onLongClickListener = DismissProductAction.INSTANCE;

    public final int minSize;
    public ShoppingCatalogProduct product;

    public ShoppingCatalogProductView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        // Read once at construction; setViewSize never lets the tile shrink below it.
        minSize = context.getResources().getDimensionPixelSize(R.dimen.shopping_catalog_product_min_size);
        RequestManager with = Glide.with(this);
        requestManager = with;
        // Inflated with attachment to this frame, so the inner layout found next already has
        // layout params that setViewSize can edit.
        LayoutInflater.from(context).inflate(R.layout.layout_shopping_catalog_product, this, true);
        ConstraintLayout constraintLayout1 = (ConstraintLayout) findViewById(R.id.layout_shopping_catalog_product);
        layout = constraintLayout1;
        // Listeners sit on the inner layout, not on this frame, and each is built with this view.
        layout.setOnClickListener(new ClickDispatcher(this));
        layout.setOnLongClickListener(new ProductLongClickListener(this));
    }

    public final void updateBackground() {
        // Quantity decides first: 0 or less gives the light text color whatever the scheme; with
        // quantity 3 the scheme's primary color is used, or the default product background when no
        // scheme is set.
        int quantityBackgroundColor = quantity <= 0 ? ContextUtilsKt.getColorCompat2(getContext(), R.color.textColorPrimaryLight) : colorScheme != null ? colorScheme.primaryColor : ContextUtilsKt.getColorCompat2(getContext(), R.color.shoppingCatalogProductBackgroundDefault);
        ((ConstraintLayout) findViewById(R.id.layout_shopping_catalog_product)).setBackgroundColor(quantityBackgroundColor);
    }

    public final void updateColors() {
        int quantityTextColor;
        updateBackground();
        ColorScheme colorScheme1 = colorScheme;
        if (colorScheme1 != null) {
            // Text, icon tint, first letter and name all get one color: onPrimaryColor when the
            // quantity is above zero, to sit on the primary background, otherwise primaryColor on
            // the light background.
            if (getQuantity() > 0) {
                quantityTextColor = colorScheme1.onPrimaryColor;
            } else {
                quantityTextColor = colorScheme1.primaryColor;
            }
            ((TextView) findViewById(R.id.tv_catalog_product_quantity)).setTextColor(quantityTextColor);
            ((ImageView) findViewById(R.id.iv_catalog_product_image)).setImageTintList(ColorStateList.valueOf(quantityTextColor));
            ((TextView) findViewById(R.id.tv_catalog_product_first_letter)).setTextColor(quantityTextColor);
            ((TextView) findViewById(R.id.tv_catalog_product_name)).setTextColor(quantityTextColor);
        }
    }

    public final ColorScheme getColorScheme() {
        return colorScheme;
    }

    public final Drawable getIconDrawable() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_catalog_product_image);
        // Returns null when the image view is missing or holds no drawable.
        return imageView == null ? null : imageView.getDrawable();
    }

    public final Function1<ShoppingCatalogProduct, Unit> getOnClickListener() {
        // Unchecked cast from the wildcard type; erasure makes it free at runtime.
        return (Function1<ShoppingCatalogProduct, Unit>) onClickListener;
    }

    public final Function1<ShoppingCatalogProduct, Unit> getOnProductLongClick() {
        return (Function1<ShoppingCatalogProduct, Unit>) onLongClickListener;
    }

    public final ShoppingCatalogProduct getProduct() {
        return product;
    }

    public final int getQuantity() {
        return quantity;
    }

    public final void setColorScheme(ColorScheme colorScheme2) {
        ColorScheme colorScheme1 = colorScheme;
        // Only recolor when the primary color changes.
        if (!Objects.equals(colorScheme1 == null ? null : Integer.valueOf(colorScheme1.primaryColor), colorScheme2 != null ? Integer.valueOf(colorScheme2.primaryColor) : null)) {
            // Only primary colors are compared, so a new scheme with the same primary color is not
            // stored and its other colors are not applied.
            colorScheme = colorScheme2;
            updateColors();
        }
    }

    public final void setOnClickListener(Function1<? super ShoppingCatalogProduct, Unit> lambda) {
        onClickListener = lambda;
    }

    public final void setOnLongClickListener(Function1<? super ShoppingCatalogProduct, Unit> lambda) {
        onLongClickListener = lambda;
    }

    /**
     * Stores the value only; nothing is redrawn until updateColors or setProduct runs.
     */
    public final void setQuantity(int i) {
        quantity = i;
    }

    public final void setViewSize(int viewSize) {
        int minSize2 = minSize;
        // Example with a minimum of 48 px: a request of 30 gives 48 by 48, a request of 60 gives
        // 60 by 60.
        ViewGroup.LayoutParams lps = layout.getLayoutParams();
        // Never go below the minimum product size.
        lps.width = viewSize < minSize2 ? minSize2 : viewSize;
        lps.height = viewSize < minSize2 ? minSize2 : viewSize;
        // Needed for the edited params to take effect.
        layout.requestLayout();
    }

    /**
     * Shows product: its name, its category image (or its first letter when there is none) and
     * the quantity it has on the list, which also picks the colours (see updateColors).
     */
    public final void setProduct(ShoppingCatalogProduct product) {
        // product must be non-null, since its fields are read straight after.
        this.product = product;
        ((TextView) findViewById(R.id.tv_catalog_product_name)).setText(product.getName());
        // Gets the image through this view's Glide manager, with both names and the first-letter
        // view to fall back on.
        app.common.ViewExtensionsKt.bindCategoryImage((ImageView) findViewById(R.id.iv_catalog_product_image), requestManager,
                product.getCachedImagePath(), product.getName(), product.getNormalizedName(),
                (TextView) findViewById(R.id.tv_catalog_product_first_letter));
        // Stored before the count text and colors, since both read the field.
        setQuantity(product.getQuantity());
        // A product that is not on the list shows no count.
        ((TextView) findViewById(R.id.tv_catalog_product_quantity)).setText(quantity > 0 ? String.valueOf(quantity) : "");
        // Recolors for the new quantity even when the scheme is unchanged, a case setColorScheme
        // would skip.
        updateColors();
    }
}
