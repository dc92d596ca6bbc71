@file:JvmName("BrochureOpenEvents")

package app.tracking

import com.sydara.sydara.v2.api.tracking.BrochureOpenEventModel

/**
 * The brochure-open event with the model's default type, category and action, for the Java tracker (Kotlin's
 * default arguments can't be left out from Java).
 */
fun brochureOpenEvent(contentType: Int, contentId: Long, publisherId: Long, publisherName: String): BrochureOpenEventModel =
    BrochureOpenEventModel(contentType = contentType, contentId = contentId, publisherId = publisherId, publisherName = publisherName)
