package app.common

import android.content.Context
import android.content.pm.PackageManager

/** True when the first result of a permission request is PERMISSION_GRANTED; false for an empty (cancelled) one. */
fun IntArray.isFirstZero(): Boolean = isNotEmpty() && this[0] == PackageManager.PERMISSION_GRANTED

/** The receiver form of hasPermission(context, permission). */
fun Context.hasPermission(permission: String): Boolean = hasPermission(this, permission)
