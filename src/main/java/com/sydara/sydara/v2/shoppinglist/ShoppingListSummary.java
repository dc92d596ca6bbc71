/*
 * Holds one immutable summary row of a shopping list: its kind, name, item counts, current and old
 * prices, and an optional company. The constructor derives savedPrice, companyId, publisherId,
 * logoUrl and typeKey from these inputs. buildPriceText and buildSavingsText turn the prices into
 * styled text from string resources. Both the outer class and ItemKind have constructors that take
 * a mask, where each set bit swaps the matching argument for a default. equals, hashCode and
 * toString cover only the fourteen constructor arguments.
 */
package com.sydara.sydara.v2.shoppinglist;

import android.content.Context;
import android.text.SpannableString;

import app.api.UrlBuilder;

import kotlin.collections.EmptyList;

import app.common.ColorScheme;
import app.common.ContextUtilsKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.math.MathKt;

import app.text.AnnotationSpannable;

public final class ShoppingListSummary {
    public final Company company;
    public final Long companyId;
    public final ColorScheme colorScheme;
    public final ShoppingListConfig config;
    public final int distance;
    public final boolean isEditable;
    public final boolean isOldPriceExact;
    public final boolean isPriceExact;
    public final int missingItemPriceCount;
    public final String name;
    public final double oldPrice;
    public final Long publisherId;
    /**
     * Equal to oldPrice minus price, so it is negative when the price went up.
     */
    public final double savedPrice;
    public final double price;
    public final int quantity;
    public final int activeQuantity;
    /**
     * Packs the publisher id and the kind ordinal into one number; see the end of the constructor.
     */
    public final ItemKind type;
    public final long typeKey;
    public final String logoUrl;
    /**
     * Starts empty and is set by no constructor; equals and hashCode ignore it.
     */
    public List<ShoppingItem> items = EmptyList.INSTANCE;

    /**
     * Each constant carries two flags, an optional string resource for its display name, and
     * isExternal.
     */
    public enum ItemKind {
        OVERALL(false, false, null, false, 15),
        PUBLISHER(false, false, null, false, 15),
        DONE(true, false, Integer.valueOf(R.string.shopping_list_summary_name_done), false, 2),
        OTHER(false, false, Integer.valueOf(R.string.shopping_list_summary_name_other), false, 11),
        NO_PRICE(true, false, Integer.valueOf(R.string.shopping_list_summary_prefix_no_price), false, 2),
        THIS_WEEK(true, true, Integer.valueOf(R.string.shopping_list_sort_category_this_week), false, 8),
        NEXT_WEEK(true, true, Integer.valueOf(R.string.shopping_list_sort_category_next_week), false, 8),
        AFTER_NEXT_WEEK(true, true, Integer.valueOf(R.string.shopping_list_sort_category_after_next_week), false, 8),
        EXPIRED(true, true, Integer.valueOf(R.string.shopping_list_sort_category_expired), false, 8);

        public final boolean isSpecial;
        public final boolean isTimed;
        public final Integer nameResId;
        /** The fourth constructor argument: DONE and NO_PRICE pass false, the others take its default (bit 8), true. */
        public final boolean isExternal;

        // Bits in defaultsMask replace the matching arguments with their defaults.
        ItemKind(boolean isSpecial, boolean isTimed, Integer nameResId, boolean reserved, int defaultsMask) {
            // OVERALL's mask 15 sets bits 1, 2, 4 and 8, so all four arguments become defaults:
            // false, false, null and true. THIS_WEEK's mask 8 replaces only the fourth, which
            // keeps its true, true and its string.
            this.isSpecial = (defaultsMask & 1) != 0 ? false : isSpecial;
            this.isTimed = (defaultsMask & 2) != 0 ? false : isTimed;
            this.nameResId = (defaultsMask & 4) != 0 ? null : nameResId;
            this.isExternal = (defaultsMask & 8) != 0 ? true : reserved;
        }

        public final String text(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Integer num = this.nameResId;
            // Kinds without a name resource (OVERALL, PUBLISHER) return an empty string rather
            // than null.
            String string = num == null ? null : context.getString(num.intValue());
            return string == null ? "" : string;
        }
    }

    public ShoppingListSummary(ItemKind type, String name, int quantity, int activeQuantity, double price, double oldPrice, boolean isPriceExact, boolean isOldPriceExact, int missingItemPriceCount, Company company, ColorScheme colorScheme, ShoppingListConfig config, int distance, boolean isEditable) {
        String companyLogoUrl;
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(colorScheme, "colorScheme");
        Intrinsics.checkNotNullParameter(config, "config");
        this.type = type;
        this.name = name;
        this.quantity = quantity;
        this.activeQuantity = activeQuantity;
        this.price = price;
        this.oldPrice = oldPrice;
        this.isPriceExact = isPriceExact;
        this.isOldPriceExact = isOldPriceExact;
        this.missingItemPriceCount = missingItemPriceCount;
        this.company = company;
        this.colorScheme = colorScheme;
        this.config = config;
        this.distance = distance;
        this.isEditable = isEditable;
        // Both ids are null when there is no company.
        this.companyId = company == null ? null : company.getId();
        this.publisherId = company != null ? Long.valueOf(company.getPublisherId()) : null;
        this.savedPrice = oldPrice - price;
        if (company == null) {
            companyLogoUrl = null;
        } else {
            companyLogoUrl = company.getCompanyLogoUrl();
        }
        String companyLogo = companyLogoUrl;
        // Uses the company's own logo URL first, then one built from companyId. It is null when
        // neither is available.
        this.logoUrl = companyLogo == null ? this.companyId == null ? null : UrlBuilder.getCompanyLogoUrl(null, this.companyId.longValue()) : companyLogo;
        Intrinsics.checkNotNullParameter(type, "type");
        Long publisher = this.publisherId;
        // Shifts the publisher id left 6 bits and adds the kind ordinal, which fits in 6 bits.
        // Kinds under one publisher therefore get distinct keys. For example, publisher 3 with
        // NEXT_WEEK (ordinal 6) gives 192 + 6 = 198. With no publisher the key is the ordinal
        // alone.
        this.typeKey = (publisher == null ? 0L : publisher.longValue() << 6) + ((long) type.ordinal());
    }

    public ShoppingListSummary() {
        // 16383 sets the low 14 bits, one per parameter, so every argument becomes its default:
        // OTHER, an empty name, zeros, no company, a new ColorScheme and ShoppingListConfig, and
        // isEditable true.
        this(null, null, 0, 0, 0.0, 0.0, false, false, 0, null, null, null, 0, false, 16383);
    }

    public final SpannableString buildPriceText(Context context, double price, boolean isExact) {
        SpannableString spannableString;
        Intrinsics.checkNotNullParameter(context, "context");
        // Missing item prices take precedence over isExact. The price is formatted with two
        // decimals in the German locale, which uses a decimal comma, so 3.5 becomes "3,50".
        if (this.missingItemPriceCount > 0) {
            String formattedPrice = String.format(Locale.GERMANY, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(price)}, 1));
            Intrinsics.checkNotNullExpressionValue(formattedPrice, "java.lang.String.format(locale, format, *args)");
            spannableString = ContextUtilsKt.formatStyledText(context, R.string.shopping_list_price_format_missing, formattedPrice);
        } else if (!isExact) {
            // The inexact and exact cases differ only in the resource used; the raw Double goes to
            // the resource format.
            spannableString = new SpannableString(context.getString(R.string.shopping_list_price_format_inexact, Double.valueOf(price)));
        } else {
            spannableString = new SpannableString(context.getString(R.string.euro_price_format, Double.valueOf(price)));
        }
        return spannableString;
    }

    public final CharSequence buildSavingsText(Context context, String prefix, String suffix, float percentageLimit, float minSaving) {
        AnnotationSpannable text;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(suffix, "suffix");
        double saved = this.savedPrice;
        // With minSaving 0, a zero or negative saving gives an empty string.
        if (saved <= minSaving) {
            return "";
        }
        double previousPrice = this.oldPrice;
        int percent = 0;
        // An oldPrice of zero or less leaves percent at 0, which avoids dividing by zero.
        if (previousPrice > 0.0d) {
            percent = MathKt.roundToInt((100 * saved) / previousPrice);
        }
        boolean showPercentage = false;
        // The percentage is shown only for small savings that round to at least 1%. For example,
        // oldPrice 10.00 and price 8.50 save 1.5, so percent is round(15.0) = 15. With
        // percentageLimit 2 this shows "15"; with limit 1 the amount is shown instead.
        if (this.savedPrice <= percentageLimit) {
            if (percent > 0) {
                showPercentage = true;
            }
        }
        // In each branch, isPriceExact chooses between the exact and approximate resource.
        if (showPercentage && this.isPriceExact) {
            text = ContextUtilsKt.formatStyledText(context, R.string.shopping_list_exact_saved_percentage_price_format, prefix, String.valueOf(percent), suffix);
        } else if (showPercentage) {
            text = ContextUtilsKt.formatStyledText(context, R.string.shopping_list_saved_price_percentage_format, prefix, String.valueOf(percent), suffix);
        } else {
            if (this.isPriceExact) {
                double savedAmount = this.savedPrice;
                // The saved amount is formatted as a euro price first, then placed between prefix
                // and suffix.
                String string = context.getString(R.string.euro_price_format, Double.valueOf(savedAmount));
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…price_format, savedPrice)");
                text = ContextUtilsKt.formatStyledText(context, R.string.shopping_list_exact_saved_price_format, prefix, string, suffix);
            } else {
                double savedAmount = this.savedPrice;
                String string2 = context.getString(R.string.euro_price_format, Double.valueOf(savedAmount));
                Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…price_format, savedPrice)");
                text = ContextUtilsKt.formatStyledText(context, R.string.shopping_list_saved_price_format, prefix, string2, suffix);
            }
        }
        return text;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShoppingListSummary)) {
            return false;
        }
        ShoppingListSummary shoppingListSummary = (ShoppingListSummary) other;
        // Compares only the constructor arguments; the derived fields are computed from them. Two
        // summaries that differ only in items are therefore equal.
        return this.type == shoppingListSummary.type && Intrinsics.areEqual(this.name, shoppingListSummary.name) && this.quantity == shoppingListSummary.quantity && this.activeQuantity == shoppingListSummary.activeQuantity && Double.compare(this.price, shoppingListSummary.price) == 0 && Double.compare(this.oldPrice, shoppingListSummary.oldPrice) == 0 && this.isPriceExact == shoppingListSummary.isPriceExact && this.isOldPriceExact == shoppingListSummary.isOldPriceExact && this.missingItemPriceCount == shoppingListSummary.missingItemPriceCount && Intrinsics.areEqual(this.company, shoppingListSummary.company) && Intrinsics.areEqual(this.colorScheme, shoppingListSummary.colorScheme) && Intrinsics.areEqual(this.config, shoppingListSummary.config) && this.distance == shoppingListSummary.distance && this.isEditable == shoppingListSummary.isEditable;
    }

    public int hashCode() {
        // Hashes the same fields as equals, using the multiplier 31. Booleans add 1 or 0 and a
        // null company adds 0. type, name, colorScheme and config must be non-null, which the main
        // constructor checks.
        int hash = ((((((((((this.type.hashCode() * 31) + this.name.hashCode()) * 31) + this.quantity) * 31) + this.activeQuantity) * 31) + Double.hashCode(this.price)) * 31) + Double.hashCode(this.oldPrice)) * 31;
        boolean priceExact = this.isPriceExact;
        int priceExactHash = priceExact ? 1 : 0;
        if (priceExact) {
            priceExactHash = 1;
        }
        int hash2 = (hash + priceExactHash) * 31;
        boolean oldPriceExact = this.isOldPriceExact;
        int hash3 = (((hash2 + (oldPriceExact ? 1 : oldPriceExact ? 1 : 0)) * 31) + this.missingItemPriceCount) * 31;
        Company company = this.company;
        int hash4 = (((((((hash3 + (company == null ? 0 : company.hashCode())) * 31) + this.colorScheme.hashCode()) * 31) + this.config.hashCode()) * 31) + this.distance) * 31;
        boolean editable = this.isEditable;
        return hash4 + (editable ? 1 : editable ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ShoppingListSummary(type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", quantity=");
        sb.append(this.quantity);
        sb.append(", activeQuantity=");
        sb.append(this.activeQuantity);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", oldPrice=");
        sb.append(this.oldPrice);
        sb.append(", isPriceExact=");
        sb.append(this.isPriceExact);
        sb.append(", isOldPriceExact=");
        sb.append(this.isOldPriceExact);
        sb.append(", missingItemPriceCount=");
        sb.append(this.missingItemPriceCount);
        sb.append(", company=");
        sb.append(this.company);
        sb.append(", colorScheme=");
        sb.append(this.colorScheme);
        sb.append(", config=");
        sb.append(this.config);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", isEditable=");
        sb.append(this.isEditable);
        sb.append(')');
        return sb.toString();
    }

    // Bits in defaultsMask replace the matching arguments with their defaults.
    public ShoppingListSummary(ItemKind type, String name, int quantity, int activeQuantity, double price, double oldPrice, boolean isPriceExact, boolean isOldPriceExact, int missingItemPriceCount, Company company, ColorScheme colorScheme, ShoppingListConfig config, int distance, boolean isEditable, int defaultsMask) {
        // Each bit follows parameter order: 1 makes type OTHER, 2 makes name empty, and so on up
        // to 8192, which makes isEditable true. A mask of 3 replaces only type and name.
        this((defaultsMask & 1) != 0 ? ItemKind.OTHER : type, (defaultsMask & 2) != 0 ? "" : name, (defaultsMask & 4) != 0 ? 0 : quantity, (defaultsMask & 8) != 0 ? 0 : activeQuantity, (defaultsMask & 16) != 0 ? 0.0d : price, (defaultsMask & 32) != 0 ? 0.0d : oldPrice, (defaultsMask & 64) != 0 ? false : isPriceExact, (defaultsMask & 128) != 0 ? false : isOldPriceExact, (defaultsMask & 256) != 0 ? 0 : missingItemPriceCount, (defaultsMask & 512) != 0 ? null : company, (defaultsMask & 1024) != 0 ? new ColorScheme() : colorScheme, (defaultsMask & 2048) != 0 ? new ShoppingListConfig() : config, (defaultsMask & 4096) != 0 ? 0 : distance, (defaultsMask & 8192) != 0 ? true : isEditable);
    }
}
