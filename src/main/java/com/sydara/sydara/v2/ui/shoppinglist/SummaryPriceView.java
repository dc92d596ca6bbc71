/*
 * Fills the shopping list price summary from a ShoppingListSummary. The old price and the
 * current-price label appear only when the price has come down, the current price always appears,
 * and a savings button with its divider appears only when something was saved. Child views are
 * looked up once in the constructor after inflating layout_shopping_price_summary into this view.
 * updatePrices can be called repeatedly to refresh them all. The text comes from the summary's own
 * builders, and the colors come from its config, with app color resources as fallbacks.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.ShoppingListConfig;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.ui.base.view.ShorterTextMaterialButton;

import app.common.ContextUtilsKt;

import tf.Intrinsics;

public final class SummaryPriceView extends FrameLayout {
    public final TextView oldPriceView;
    public final ShorterTextMaterialButton savedPriceButton;
    public final View savedPriceDivider;
    public final TextView currentPriceView;
    public final TextView currentPriceLabel;

    public final void updatePrices(ShoppingListSummary priceSummary) {
        double savedPrice = priceSummary.savedPrice;
        double oldPrice = priceSummary.oldPrice;
        double price = priceSummary.price;
        // Example: oldPrice 5.0 with price 4.0 shows both prices; oldPrice 4.0 with price 4.0, or
        // any price of 0.0, hides the old price and its label.
        boolean hasOldPrice = oldPrice > price && price > 0.0;
        CharSequence oldPriceText;
        if (hasOldPrice) {
            Context context = this.getContext();
            oldPriceText = priceSummary.buildPriceText(context, oldPrice, priceSummary.isOldPriceExact);
        } else {
            oldPriceText = "";
        }

        this.oldPriceView.setText(oldPriceText);
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden views take up no space.
        this.oldPriceView.setVisibility(hasOldPrice ? 0 : 8);
        this.currentPriceLabel.setVisibility(hasOldPrice ? 0 : 8);
        Context context = this.getContext();
        this.currentPriceView.setText(priceSummary.buildPriceText(context, price, priceSummary.isPriceExact));
        boolean hasSavings = savedPrice > 0.0;
        // The button and divider are hidden on every call without savings, so a saved amount that
        // drops to 0 clears earlier output.
        if (!hasSavings) {
            this.savedPriceButton.setVisibility(8);
            this.savedPriceDivider.setVisibility(8);
        } else {
            ShoppingListConfig config = priceSummary.config;
            Context savingsContext = this.getContext();
            CharSequence fullText = priceSummary.buildSavingsText(savingsContext, config.getSavedPricePrefix(), config.getSavedPriceSuffix(), config.getSavedPriceThreshold(), 0.0F);
            ShorterTextMaterialButton button = this.savedPriceButton;
            int termLen = config.getSavedPriceSuffix().length();
            if (!(termLen >= 0)) {
                String message = "Requested character count " + termLen + " is less than zero.";
                throw new IllegalArgumentException(message.toString());
            }

            // shorter variant: the full text without the trailing suffix
            int keepLen = fullText.length() - termLen;
            // Example: a 20-character full text with a 6-character suffix keeps 14 characters; a
            // suffix longer than the text clamps the count to 0, giving an empty short text.
            if (keepLen < 0) {
                keepLen = 0;
            }

            if (!(keepLen >= 0)) {
                String message = "Requested character count " + keepLen + " is less than zero.";
                throw new IllegalArgumentException(message.toString());
            }

            int fullLength = fullText.length();
            CharSequence summaryText = fullText.subSequence(0, keepLen > fullLength ? fullLength : keepLen);
            button.truncated = Intrinsics.b(fullText, summaryText);
            // The button gets the shortened text in fullText and the complete text through
            // setText, limited to one line.
            button.fullText = summaryText;
            button.maxLines = 1;
            button.setText(fullText);
            ColorStateList tint = (ColorStateList) config.getButtonTintStateList().getValue();
            // A null tint from the config falls back to the shoppingListButtonTint color resource;
            // the text color below falls back the same way to textColorPrimaryLight.
            if (tint == null) {
                Context buttonContext = button.getContext();
                tint = ContextUtilsKt.getColorStateList(buttonContext, R.color.shoppingListButtonTint);
            }

            button.setBackgroundTintList(tint);
            ColorStateList textColor = (ColorStateList) config.getTextColorStateList().getValue();
            if (textColor == null) {
                Context buttonContext = button.getContext();
                textColor = ContextUtilsKt.getColorStateList(buttonContext, R.color.textColorPrimaryLight);
            }

            button.setTextColor(textColor);
            button.setVisibility(0);
            // Always VISIBLE here, since this branch runs only when hasSavings is true.
            this.savedPriceDivider.setVisibility(hasSavings ? 0 : 8);
        }
    }

    /**
     * The layout is inflated before any findViewById call, because the child views exist only
     * after inflation.
     */
    public SummaryPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout.inflate(context, R.layout.layout_shopping_price_summary, this);
        this.oldPriceView = (TextView) this.findViewById(R.id.tv_old_price);
        this.savedPriceButton = (ShorterTextMaterialButton) this.findViewById(R.id.btn_summary_saved_price);
        this.savedPriceDivider = this.findViewById(R.id.view_saved_price_divider);
        this.currentPriceView = (TextView) this.findViewById(R.id.tv_current_price);
        this.currentPriceLabel = (TextView) this.findViewById(R.id.tv_current_price_label);
    }
}
