@file:JvmName("BrochureDates")

package app.date

import dates.DateUtils2
import java.util.Date

/** The start (midnight) of the day of this backend date text, or null when it is absent or unreadable. */
fun String?.asDateDayStart(): Date? = DateUtils2.parseDate(this)?.let { DateUtils2.startOfDay(it) }

/** Whether the day of this date lies at most [days] calendar days before today (and not after today). */
fun Date.isWithinDays(days: Int): Boolean = DateUtils2.daysBetween(this, Date()) in 0..days

/** Whether this date was at most [days] calendar days ago, as [isWithinDays]. */
fun Date.isRecent(days: Int): Boolean = isWithinDays(days)

/** Whether this date and [other] fall on different calendar days; a date against a missing one counts as different. */
fun Date?.isDifferentDay(other: Date?): Boolean {
    if (this == null || other == null) return this != other
    return DateUtils2.daysBetween(this, other) != 0L
}

/** Whether the day of this date lies within the days of [from]..[until], both included; a missing end leaves that side open. */
fun Date.between(from: Date?, until: Date?): Boolean =
    (from == null || DateUtils2.daysBetween(from, this) >= 0) && (until == null || DateUtils2.daysBetween(this, until) >= 0)

/** Calendar days from the day of this date to the day of [other] (negative when [other] lies before); 0 when it is null. */
fun Date.dayDiff(other: Date?): Long = DateUtils2.daysBetween(this, other)
