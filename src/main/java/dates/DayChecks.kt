@file:JvmName("DayChecks")

package dates

import java.util.Date

/** Whether this date falls on the same calendar day as [other]; false when [other] is null. */
fun Date.isSameDayAs(other: Date?): Boolean = other != null && DateUtils2.daysBetween(this, other) == 0L

/** Whether this date falls on today's calendar day. */
fun Date.isToday(): Boolean = DateUtils2.isToday(this)

/** Whether this date falls on yesterday's calendar day. */
fun Date.isYesterday(): Boolean = DateUtils2.isYesterday(this)
