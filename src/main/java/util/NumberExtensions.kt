@file:JvmName("NumberExtensions")

package util

/** This count as an Int, held to Int's range instead of wrapping around when it lies outside. */
fun Long.toIntValue(): Int = coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
