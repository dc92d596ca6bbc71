@file:JvmName("StringDates")

package dates

import java.util.Date

/** This backend date text as a [Date], or null when it is absent or unreadable (see [DateUtils2.parseDate]). */
fun String?.parseDate(): Date? = DateUtils2.parseDate(this)

/** The same as [parseDate]. */
fun String?.toDate(): Date? = DateUtils2.parseDate(this)
