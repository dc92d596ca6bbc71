@file:JvmName("PriceFormat")

package utils

import java.util.Locale

/** This price with two decimals in the device's locale, e.g. 7.5f gives "7,50" in German and "7.50" in English. */
fun Float.format(): String = String.format(Locale.getDefault(), "%.2f", this)
