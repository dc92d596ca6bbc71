package com.sydara.sydara.v2.ui.brochure.product;

/**
 * View mode of a product view
 */
public enum ProductViewMode {
    /**
     * Declaration order fixes the ordinal values, so reordering the constants changes them.
     */
    REGULAR,
    FULL_IMAGE_ONLY,
    INFO_COMMENT_EDIT,
    PRICE_EDIT;

    private ProductViewMode() {
    }
}
