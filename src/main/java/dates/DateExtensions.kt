@file:JvmName("DateExtensions")

package dates

import java.util.Date

/** This date written with [pattern] in the default locale (see [DateUtils2.format]). */
fun Date.formatDate(pattern: String): String = DateUtils2.format(this, pattern)

/**
 * Whether this moment lies within [from]..[until], both ends included. A missing end leaves that side open.
 */
fun Date.isBetween(from: Date?, until: Date?): Boolean =
    (from == null || !before(from)) && (until == null || !after(until))
