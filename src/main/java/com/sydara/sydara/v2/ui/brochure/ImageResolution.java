package com.sydara.sydara.v2.ui.brochure;

/**
 * Resolutions a brochure page bitmap is loaded in, from the smallest to the largest. The loaders
 * and the image cache rely on this order: a higher ordinal is a sharper image, and a cached
 * bitmap of a lower ordinal stands in until the requested one has loaded.
 */
public enum ImageResolution {
    /** The smallest page images, shown while scrolling fast; overlays are never drawn on them. */
    THUMB,

    /** The preview of the first page, shown while the brochure opens. */
    PREVIEW,

    /** The images for the visible pages at normal zoom. */
    MEDIUM,

    /** The images for zoomed-in pages. */
    HI_RES
}
