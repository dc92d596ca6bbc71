package dates

import android.os.Bundle
import app.common.Resource
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Dates of the backend ("yyyy-MM-dd'T'HH:mm:ss", or a bare "yyyy-MM-dd") read and written for the screens.
 */
object DateUtils2 {

    private val SERVER_PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")

    /** The backend date in [dateString], or null when it is absent or unreadable. */
    @JvmStatic
    fun parseDate(dateString: String?): Date? {
        if (dateString.isNullOrBlank()) return null
        for (pattern in SERVER_PATTERNS) {
            try {
                val format = SimpleDateFormat(pattern, Locale.US)
                format.isLenient = false
                return format.parse(dateString) ?: continue
            } catch (e: ParseException) {
                // try the next pattern
            } catch (e: IllegalArgumentException) {
                // try the next pattern
            }
        }
        return null
    }

    /** The same as [parseDate]. */
    @JvmStatic
    fun parse(dateString: String?): Date? = parseDate(dateString)

    /** The backend date in [dateString] as epoch milliseconds, or null. */
    @JvmStatic
    fun parseMillis(dateString: String?): Long? = parseDate(dateString)?.time

    /** [date] written with [pattern] in the default locale. */
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** The same as [format], under the name the brochure details use. */
    @JvmStatic
    fun formatDate(date: Date, pattern: String): String = format(date, pattern)

    /**
     * [date] written with [pattern] (by default the backend's "yyyy-MM-dd'T'HH:mm:ss", which [parseDate] reads back)
     * in [locale] (by default the device's). For the Java callers, with Kotlin's default mask: bit 0 of [mask] gives
     * pattern its default, bit 1 locale.
     */
    @JvmStatic
    fun formatDate(date: Date, pattern: String?, locale: Locale?, mask: Int): String {
        val usedPattern = if (mask and 1 != 0 || pattern == null) "yyyy-MM-dd'T'HH:mm:ss" else pattern
        val usedLocale = if (mask and 2 != 0 || locale == null) Locale.getDefault() else locale
        return SimpleDateFormat(usedPattern, usedLocale).format(date)
    }

    /** The same as the masked [formatDate], under the name of Kotlin's default-arguments bridge. */
    @JvmStatic
    fun `formatDate$default`(date: Date, pattern: String?, locale: Locale?, mask: Int): String =
        formatDate(date, pattern, locale, mask)

    /** Midnight at the start of the day of [date]. */
    @JvmStatic
    fun startOfDay(date: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Calendar days from the day of [from] to the day of [to] (negative when [to] lies before); 0 when [to] is null.
     */
    @JvmStatic
    fun daysBetween(from: Date, to: Date?): Long {
        if (to == null) return 0L
        val start = startOfDay(from).time
        val end = startOfDay(to).time
        // rounding absorbs a daylight-saving hour
        return Math.round((end - start).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    @JvmStatic
    fun isToday(date: Date): Boolean = daysBetween(Date(), date) == 0L

    @JvmStatic
    fun isYesterday(date: Date): Boolean = daysBetween(Date(), date) == -1L

    /** Calendar days from the day of [from] to the day of [to]: below 0 when [to] lies on an earlier day. */
    @JvmStatic
    fun compareDates(from: Date, to: Date): Long = daysBetween(from, to)

    /** Calendar days from the day of [dateA] to the day of [dateB] (negative when [dateB] lies before); 0 when [dateB] is null. */
    @JvmStatic
    fun difference(dateA: Date, dateB: Date?): Long = daysBetween(dateA, dateB)

    /** The same as [parseMillis]. */
    @JvmStatic
    fun toMillis(dateString: String?): Long? = parseMillis(dateString)

    /** Calendar days from the day of [from] to the day of [to], as [daysBetween]; 0 when [to] is null. */
    @JvmStatic
    fun compare(from: Date, to: Date?): Long = daysBetween(from, to)

    /** Whether [date] lies within [from]..[until], both ends included; a missing end leaves that side open. */
    @JvmStatic
    fun isBetween(date: Date, from: Date?, until: Date?): Boolean = date.isBetween(from, until)

    /** The app's Firebase Analytics instance, set once by the Application at start, and the events logged through it. */
    lateinit var analytics: FirebaseAnalytics

    /** Logs [event] with [params] (null: no parameters). */
    fun logEvent(event: String, params: Bundle?) {
        analytics.logEvent(event, params)
    }

    /**
     * For a request's state kept in a pending-requests map (CommentRepository's comment fetches): true when the request
     * has to be made (again), as it was never made (null) or the last attempt failed (Stamped, the error resource).
     */
    @JvmStatic
    fun isAbsentOrStale(resource: Resource<*>?): Boolean = resource == null || resource is Resource.Stamped
}
