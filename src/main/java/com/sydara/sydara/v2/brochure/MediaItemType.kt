/*
 * Maps numeric media item ids to types and their display-name string resources; fromId scans the
 * constants in order and returns UNKNOWN, whose resource is -1, for an unmatched id such as 2.
 */
package com.sydara.sydara.v2.brochure

import androidx.annotation.Keep
import com.sydara.sydara.R

@Keep
enum class MediaItemType(val id: Int, val displayNameRes: Int) {
    BROCHURE(1, R.string.media_item_type_name_brochure),
    WEBSHOT(3, R.string.media_item_type_name_webshot),
    NEWSLETTER(4, R.string.media_item_type_name_newsletter),
    POST(7, R.string.media_item_type_name_post),
    OFFER(9, R.string.media_item_type_name_offer),
    API_BROCHURE(10, R.string.media_item_type_name_api_brochure),
    UNKNOWN(-1, -1);

    companion object {
        fun fromId(id: Int): MediaItemType {
            return values().firstOrNull { it.id == id } ?: UNKNOWN
        }
    }
}
