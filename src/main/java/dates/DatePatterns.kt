@file:JvmName("DatePatterns")

package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date in [dateString] read with [pattern], or with the backend's formats when no pattern is given
 * ([DateUtils2.parseDate]); null when it is absent or unreadable.
 */
fun parseDate(dateString: String?, pattern: String? = null): Date? {
    if (pattern == null) return DateUtils2.parseDate(dateString)
    if (dateString.isNullOrBlank()) return null
    return try {
        SimpleDateFormat(pattern, Locale.US).parse(dateString)
    } catch (e: ParseException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }
}
