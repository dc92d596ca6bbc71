@file:JvmName("Rounding")

package numbers

import kotlin.math.roundToInt

/** This value rounded to the nearest Int (halves up), e.g. 74.5f gives 75. */
fun Float.round(): Int = roundToInt()
