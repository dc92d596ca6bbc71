/*
 * Gathers stateless Android helpers that act through a Context, Resources or View: colours and
 * resource ids, map, store and browser intents, vibration, keyboard, permission results, toasts,
 * dialogs and localized relative-date labels. The date helpers work in two steps.
 * validityLabelForDates turns start and end dates into day counts with DateUtils2 and hands them
 * to validityLabel, while formatNewsDate derives elapsed minutes, hours, days, weeks and months
 * from one timestamp, picks an "ago" string and appends a suffix chosen by item type. The
 * functions taking a trailing mask let Java callers ask for defaults: each set bit swaps one
 * argument for its default before delegating to the ordinary form. The file-level JvmName fixes
 * the Java class name these top-level functions are reached through.
 */
@file:JvmName("ContextUtilsKt")

package app.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.media.AudioManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import app.text.AnnotationSpannable
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.MediaItemType
import com.google.zxing.integration.android.IntentIntegrator
import dates.DateUtils2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Resolves the resource to a packed ARGB int; ContextCompat uses the context's theme on API 23 and
 * later, so themed colour resources follow it.
 */
fun getColorCompat(context: Context, @ColorRes colorRes: Int) = ContextCompat.getColor(context, colorRes)

fun openMapLocation(context: Context, lat: String, lng: String, label: String) {
    // Builds a geo URI whose query repeats the point with the label in parentheses, e.g. lat
    // "52.5", lng "13.4", label "Store" gives "geo:52.5,13.4?q=52.5,13.4 (Store)"; the query form
    // places a labelled pin instead of only centring the map.
    val loc = "$lat,$lng"
    val uri = "geo:$loc?q=$loc ($label)"
    val intent = Intent(Intent.ACTION_VIEW, uri.toUri())
    // Only the Google Maps app may resolve this intent, so other map apps are never offered.
    intent.setPackage("com.google.android.apps.maps")
    intent.launch(context)
}

//region openAppStore
fun openAppStore(context: Context, packName: String) {

    // The market scheme is handled by an installed store app; the block passed to launch opens the
    // same listing over https instead.
    val uriPlayStore = "market://details?id=$packName".toUri()
    val intent = Intent(Intent.ACTION_VIEW, uriPlayStore)
    // falls back to the web store page when no market app can handle the intent
    intent.launch(context) {
        Intent(
            Intent.ACTION_VIEW,
            "https://play.google.com/store/apps/details?id=$packName".toUri()
        ).launch(context)
    }
}
//endregion

fun vibrate(context: Context, length: Long = 100, amplitude: Int = VibrationEffect.DEFAULT_AMPLITUDE) {

    // Every failure here, e.g. a missing VIBRATE permission or a length or amplitude rejected by
    // createOneShot, is caught and reported instead of reaching the caller.
    try {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibration is skipped only in silent mode; vibrate and normal ringer modes both vibrate.
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_SILENT) {
            // createOneShot needs API 26, a positive length in milliseconds and an amplitude from
            // 1 to 255 or DEFAULT_AMPLITUDE; other values throw IllegalArgumentException, which
            // lands in the catch below.
            v.vibrate(VibrationEffect.createOneShot(length, amplitude))
        }
    } catch (e: Exception) {
        // The reporting call is wrapped again so that a failure inside Crashlytics itself, such as
        // Firebase not being initialised, is swallowed too.
        try {
            FirebaseCrashlytics.getInstance().recordException(e)
        } catch (e: Exception) {
        }
    }
}

/**
 * Reads the raw resource as UTF-8 text line by line and closes the stream through useLines;
 * because appendLine adds "\n" after every line, the result always ends in a newline, CRLF endings
 * become "\n", and an empty resource gives "".
 */
fun readRawResource(context: Context, @RawRes rawRes: Int): String = context
    .resources
    .openRawResource(rawRes)
    .bufferedReader()
    .useLines { lines ->
        val sb = StringBuilder()
        lines.forEach {
            sb.appendLine(it)
        }
        sb.toString()
    }

/**
 * Lower-cases with Locale.ROOT so that a name such as "Icon_Cart" finds icon_cart under any device
 * locale; getIdentifier returns 0 when nothing matches, which takeIf turns into null.
 */
fun Context.getDrawableId(drawableName: String?): Int? {
    return resources
        .getIdentifier(
            drawableName?.lowercase(Locale.ROOT),
            "drawable",
            packageName
        )
        .takeIf { it != 0 }
}

/**
 * Unlike getDrawableId, returns 0 for a missing resource and uses the name exactly as given.
 */
fun getResourceId(context: Context, name: String, resourceType: String) =
    context.resources.getIdentifier(name, resourceType, context.packageName)

/**
 * Only checks whether the permission is already granted; the user is never asked.
 */
fun hasPermission(context: Context, permission: String) = ContextCompat.checkSelfPermission(
    context,
    permission
) == PackageManager.PERMISSION_GRANTED

// true when the first permission request result was granted
fun isPermissionGranted(grantResults: IntArray) =
    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED

/**
 * Assembles a Custom Tabs VIEW intent by hand with the extras a Custom Tabs browser reads: toolbar
 * colour, share state, a session key and the instant-apps flag; a browser without Custom Tabs
 * support still opens the URL as a plain view intent.
 */
fun openCustomTab(
    context: Context,
    url: String,
    colorRes: Int = R.color.colorPrimaryLight,
    shareMenu: Boolean = true
) {

    try {
        val builder = Intent(Intent.ACTION_VIEW)

        // Forces the alpha byte to FF so the toolbar colour is opaque, e.g. 0x00336699 becomes
        // 0xFF336699.
        val color = getColorCompat(context, colorRes) or -0x1000000

        // toolbar color
        val extras = Bundle().apply {
            putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, color)
        }

        // show or hide share icon
        val shareOption = if (shareMenu) {
            CustomTabsIntent.SHARE_STATE_ON
        } else {
            CustomTabsIntent.SHARE_STATE_OFF
        }
        // The share choice is written twice, as the boolean default share item extra here and as
        // EXTRA_SHARE_STATE below, so browsers reading either key get the same choice.
        when (shareOption) {
            CustomTabsIntent.SHARE_STATE_ON ->
                builder.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, true)

            CustomTabsIntent.SHARE_STATE_OFF ->
                builder.putExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM, false)

            CustomTabsIntent.SHARE_STATE_DEFAULT ->
                builder.removeExtra(CustomTabsIntent.EXTRA_DEFAULT_SHARE_MENU_ITEM)

            else -> throw IllegalArgumentException(
                "Invalid value for the shareState argument"
            )
        }

        // The presence of EXTRA_SESSION, even with a null binder, is what marks the intent as a
        // Custom Tabs request; a fresh intent never has it, so this block always runs.
        if (!builder.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
            val session = Bundle()
            session.putBinder(CustomTabsIntent.EXTRA_SESSION, null)
            builder.putExtras(session)
        }

        builder.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        builder.putExtras(Bundle())
        builder.putExtras(extras)
        builder.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, shareOption)

        builder.data = url.toUri()
        // Any failure, including no app able to handle the URL, is swallowed by the catch, so the
        // call may do nothing visible.
        ContextCompat.startActivity(context, builder, null)
    } catch (e: Exception) {
    }
}

fun showKeyboard(v: View?) {
    // A null view makes this a no-op, as does a system service that is not an InputMethodManager.
    v ?: return

    v.context.getSystemService(Context.INPUT_METHOD_SERVICE).let { it as? InputMethodManager }
        ?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
}

fun startQrScan(activity: Activity) {

    val integrator = IntentIntegrator(activity).apply {
        // Sets the prompt shown on the scan screen; initiateScan then starts the scanner for the
        // given activity.
        setPrompt(activity.getString(R.string.qr_code_scan))
    }

    // the scan result is delivered to the activity's onActivityResult
    integrator.initiateScan()
}

@Suppress("SameParameterValue")
fun dpToPx(context: Context, pixel: Int): Float {
    val r: Resources = context.resources
    // Multiplies the value by the display density, treating it as dp, e.g. 16 at density 2.625
    // gives 42.0.
    val px = r.displayMetrics.density * pixel
    return px
}

@Suppress("SameParameterValue")
fun dpToPxInt(context: Context, pixel: Int) = dpToPx(context, pixel).roundToInt()

fun formatStyledText(context: Context, @StringRes valueResId: Int, vararg values: String): AnnotationSpannable {

    // getText keeps the span styling of a styled string resource, which getString would drop.
    val valueRes = context.getText(valueResId)
    return (
        if (values.isNotEmpty()) {

            // expandTemplate replaces ^1, ^2 and so on with the values in order and keeps spans,
            // e.g. "Total ^1" with "5" gives "Total 5"; with no values the text is used unchanged.
            TextUtils.expandTemplate(valueRes, *values)
        } else {

            valueRes
        }
        )

        .run {

            AnnotationSpannable(context, this)
        }
}

/**
 * Always a single-colour list for every state; getColorStateListCompat keeps the states of a
 * selector resource.
 */
fun getColorStateList(context: Context, @ColorRes colorRes: Int) = ColorStateList.valueOf(getColorCompat(context, colorRes))

fun validityLabelForDates(context: Context, validFrom: String?, validTo: String?): String {

    val now = Date()

    // Both counts come from DateUtils2 as days between now and each date, narrowed to Int;
    // validityLabel then picks the string from them.
    val differenceInDays = DateUtils2.daysBetween(now, DateUtils2.parseDate(validFrom)).toInt()
    val remainingDays = DateUtils2.daysBetween(now, DateUtils2.parseDate(validTo)).toInt()

    return validityLabel(context, differenceInDays, remainingDays)
}

/**
 * Order decides the label: the start-date count is checked first, so any value of 1 or more wins
 * over the end-date count, and only a start count of 0 or less reaches the expiry cases. Example:
 * start 0 and end 5 gives the plural "valid for" string with 5, start 3 gives "valid in 3", and
 * start 0 with end -1 falls to expired.
 */
fun validityLabel(context: Context, differenceInDays: Int, remainingDays: Int): String {

    return when {
        differenceInDays == 1 -> {

            // Brochure is valid tomorrow
            context.getString(R.string.brochure_toolbar_subtitle_valid_tomorrow)
        }

        differenceInDays == 2 -> {

            // Brochure is valid in 2 days
            context.getString(R.string.brochure_toolbar_subtitle_valid_day_after_tomorrow)
        }

        differenceInDays > 2 -> {

            // Brochure is valid in {d} days
            context.getString(R.string.brochure_toolbar_subtitle_valid_in, differenceInDays)
        }

        remainingDays == 0 -> {

            // Brochure expires today...last day
            context.getString(R.string.brochure_toolbar_subtitle_valid_today)
        }

        remainingDays == 1 -> {

            // Brochure expires in one day
            context.getString(R.string.brochure_toolbar_subtitle_valid_one_more_day)
        }

        remainingDays == 2 -> {

            // Brochure expires in two days
            context.getString(R.string.brochure_toolbar_subtitle_valid_two_more_days)
        }

        // Reached only for 3 or more days, since 0, 1 and 2 are taken above; getQuantityString
        // picks the plural form for the count and formats the same count into it.
        remainingDays > 0 -> {

            // Brochure expires in {d} days
            context.resources.getQuantityString(R.plurals.brochure_toolbar_subtitle_valid_for, remainingDays, remainingDays)
        }

        else -> {

            // Brochure expired
            context.getString(R.string.brochure_expired)
        }
    }
}

/**
 * The negative button has no listener, so tapping it just dismisses the dialog; the context must
 * be able to show a window, such as an Activity.
 */
fun showErrorDialog(context: Context, message: String) {
    // show dialog with title and button
    AlertDialog.Builder(context).apply {

        setTitle(context.getString(R.string.error))
        setMessage(message)

        setNegativeButton(context.getString(R.string.action_ok), null)
        show()
    }
}

fun hideKeyboard(view: View?) {

    view ?: return
    // A view not attached to a window has no token, so there is no window to hide the keyboard
    // from and the function returns.
    view.windowToken ?: return

    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        view.windowToken, 0
    )
}

/**
 * Without a gravity the toast keeps its default position and x and y are ignored; with one, x and
 * y offset it from that gravity.
 */
fun showToast(context: Context, text: String, duration: Int, gravity: Int?, x: Int, y: Int) {

    Toast.makeText(context, text, duration).apply {

        gravity?.also {

            setGravity(it, x, y)
        }
    }.show()
}

@Suppress("SameParameterValue")
fun showToastRes(
        context: Context,
        @StringRes textId: Int,
        duration: Int = Toast.LENGTH_LONG,
        gravity: Int? = null,
        x: Int = 0,
        y: Int = 0) {

    // Resolves the string before delegating; by default the toast is long and at the default
    // position.
    showToast(context, context.getString(textId), duration, gravity, x, y)
}

fun isDarkTheme(context: Context): Boolean {
    // The infix and binds tighter than ==, so only the night bits of uiMode are compared with
    // UI_MODE_NIGHT_YES.
    return context.resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

@Suppress("unused")
fun formatCreationAgo(context: Context, creationDate: String): String {

    val tDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    tDateFormat.timeZone = TimeZone.getTimeZone("GMT")
    val creationMillis = runCatching { tDateFormat.parse(creationDate) }.getOrNull()?.time ?: return ""
    val diff = System.currentTimeMillis() - creationMillis
    val creationSeconds = diff / DateUtils.SECOND_IN_MILLIS
    val creationMinutes = creationSeconds / TimeUnit.MINUTES.toSeconds(1)
    val creationHours = creationMinutes / TimeUnit.HOURS.toMinutes(1)

    val creationDays = (tDateFormat.parse(creationDate)?.time ?: 0L).let { dateTimeMillis ->

        ((System.currentTimeMillis() - dateTimeMillis) / DateUtils.SECOND_IN_MILLIS / TimeUnit.MINUTES.toSeconds(1) / TimeUnit.HOURS.toMinutes(1) / TimeUnit.DAYS.toHours(1) + 1).toDouble().roundToInt()
    }

    val creationWeeks = creationDays.div(6).toFloat()
    val creationWeeksDouble = creationWeeks.toDouble()
    val creationMonths = (creationWeeksDouble / 4.34524).toFloat().roundToInt()

    return when {
        creationMinutes <= 60  ->             // < 60 mins -> show minutes
            context.getString(R.string.news_minutes_ago, creationMinutes)

        creationHours <= 24    ->             // < 24 hrs -> show hours
            context.getString(R.string.news_hours_ago, creationHours)

        creationDays < 6       ->             // < 6 days -> show days
            context.getString(R.string.news_days_ago, creationDays)

        creationWeeks <= 1f    ->             // < 1 week -> show week
            context.getString(R.string.news_week_ago, creationWeeks.toInt())

        creationWeeksDouble > 4.34524 -> // more than 4.3 weeks ~ 1 month -> show months
            when {

                creationMonths <= 1 ->

                    // month ago
                    context.getString(R.string.news_month_ago, creationMonths)

                else                ->

                    // months ago
                    context.getString(R.string.news_months_ago, creationMonths)
            }

        else                          ->             // otherwise show weeks
            context.getString(R.string.news_weeks_ago, creationWeeks.toInt())
    }
}

fun formatNewsDate(
        resources: Resources,
        dateFrom: String,
        itemType: Int,
        dateTo: String,
        isUpcoming: Boolean): String {

    // An unparseable dateFrom makes parseMillis give null, so the whole block is skipped and the
    // function returns "" through orEmpty.
    val result = DateUtils2.parseMillis(dateFrom)?.let { millis ->

        val currentTimeMillis = System.currentTimeMillis()

        //Diff in milliseconds
        val diff = currentTimeMillis - millis
        // Each unit counts whole, truncated units of the elapsed time, e.g. 90 minutes elapsed
        // gives creationMinutes 90 and creationHours 1; a dateFrom in the future gives negative
        // values, which land in the minutes branch.
        val creationSeconds = (diff) / DateUtils.SECOND_IN_MILLIS
        val creationMinutes = (creationSeconds) / TimeUnit.MINUTES.toSeconds(1)
        val creationHours = creationMinutes / TimeUnit.HOURS.toMinutes(1)

        // Whole elapsed days plus one, e.g. 50 hours elapsed gives 2 + 1 = 3; the Double round
        // trip leaves the Int unchanged.
        val creationDays = ((currentTimeMillis - millis) /
                DateUtils.SECOND_IN_MILLIS /
                TimeUnit.MINUTES.toSeconds(1) /
                TimeUnit.HOURS.toMinutes(1) /
                TimeUnit.DAYS.toHours(1) + 1).toDouble().roundToInt()

        // Integer division by 6 happens before the float conversion, e.g. creationDays 21 gives
        // 3.0; creationMonths divides by 4.34524 weeks per month and rounds, e.g. 6.0 weeks gives
        // 1.
        val creationWeeks = creationDays.div(6).toFloat()
        val creationWeeksDouble = creationWeeks.toDouble()
        val creationMonths = (creationWeeksDouble / 4.34524).toFloat().roundToInt()

        // The first matching branch wins, checked from the smallest unit: 90 minutes gives
        // hours-ago 1, 50 hours gives days-ago 3, 20 days (creationDays 21, 3.0 weeks) gives
        // weeks-ago 3, and 40 days (creationDays 41, 6.0 weeks, months 1) gives month-ago 1.
        val timeAgo = when {

            creationMinutes <= 60     ->

                // < 60 mins -> show minutes
                resources.getString(R.string.news_minutes_ago, creationMinutes)

            creationHours <= 24    ->

                // < 24 hrs -> show hours
                resources.getString(R.string.news_hours_ago, creationHours)

            creationDays < 6          ->

                // < 6 days -> show days
                resources.getString(R.string.news_days_ago, creationDays)

            creationWeeks <= 1f       ->

                // < 1 week -> show week ago
                resources.getString(R.string.news_week_ago, creationWeeks.toInt())

            creationWeeksDouble <= 4.34524 -> // up to 4.3 weeks ~ 1 month -> show weeks

                resources.getString(R.string.news_weeks_ago, creationWeeks.toInt())

            creationMonths <= 1       ->

                // month ago
                resources.getString(R.string.news_month_ago, creationMonths)

            else                      ->

                // months ago
                resources.getString(R.string.news_months_ago, creationMonths)
        }

        // Builds the suffix that follows the time-ago text, using the display name that
        // MediaItemType gives for the item type.
        fun getTimeAgo(): String {

            val timeAgoText = (MediaItemType.fromId(itemType).displayNameRes.let { typeNameRes ->

                resources.getString(typeNameRes)
            })

            // Checks in order: upcoming wins, then an end date already before now, then
            // creationDays under 2 (less than one whole day elapsed), else valid; a dateTo that
            // does not parse counts as not yet passed because of the false fallback.
            fun getBrochureTimeAgo(): String {

                return when {

                    isUpcoming -> {

                        (", " + resources.getString(R.string.brochure_valid_brochure_future))
                    }

                    // valid-to date already passed
                    DateUtils2.parseDate(dateTo)?.before(Date(currentTimeMillis)) ?: false -> {

                        (", " + resources.getString(R.string.brochure_news_old))
                    }

                    creationDays < 2          ->

                        (", " + resources.getString(R.string.brochure_news_new))

                    else                      ->

                        (", " + resources.getString(R.string.brochure_news_valid))
                }.let { validMessage ->

                    "$validMessage $timeAgoText"
                }
            }

            // Brochures, webshots and newsletters always get a status suffix; posts get the "new"
            // suffix only while creationDays is under 2, and every other type gets none.
            return when (itemType) {
                MediaItemType.BROCHURE.id,
                MediaItemType.WEBSHOT.id,
                MediaItemType.NEWSLETTER.id -> {

                    getBrochureTimeAgo()
                }

                MediaItemType.POST.id       -> {

                    when {

                        creationDays < 2 ->

                            ", " + resources.getString(R.string.brochure_news_new) + ' ' + timeAgoText

                        else             ->

                            ""
                    }
                }

                else                        -> {

                    ""
                }
            }
        }
        // The result is the time-ago text followed by the suffix, e.g. the hours-ago text, then ",
        // ", the status text, a space and the type name.
        timeAgo + getTimeAgo()
    }

    return result.orEmpty()
}

/** The colour [colorRes] of this context's theme; also called from Java as `getColorCompat2(context, colorRes)`. */
fun Context.getColorCompat2(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/*
 * Forms for the Java callers, which pass the defaults mask of the receiver-style helpers as the last argument: a set
 * bit means "use the default" for that parameter, counted from the first one after the context (bit 1).
 */

fun showToastRes(context: Context, @StringRes textId: Int, duration: Int, gravity: Int?, x: Int, y: Int, mask: Int) =
    showToastRes(
        context,
        textId,
        if (mask and 2 != 0) Toast.LENGTH_LONG else duration,
        if (mask and 4 != 0) null else gravity,
        if (mask and 8 != 0) 0 else x,
        if (mask and 16 != 0) 0 else y
    )

/**
 * Exposed to Java under the name showToastRes$default and delegating to the masked form, where
 * mask 2 picks LENGTH_LONG, 4 no gravity, and 8 and 16 zero offsets; e.g. mask 6 gives a long
 * toast at the default position with x and y passed on.
 */
@JvmName("showToastRes\$default")
fun showToastResWithDefaults(context: Context, @StringRes textId: Int, duration: Int, gravity: Int?, x: Int, y: Int, mask: Int) =
    showToastRes(context, textId, duration, gravity, x, y, mask)

/** The toast of a string resource, under the name some Java callers use. */
fun showToast(context: Context, @StringRes textId: Int, duration: Int, gravity: Int?, x: Int, y: Int, mask: Int) =
    showToastRes(context, textId, duration, gravity, x, y, mask)

/**
 * Mask 1 replaces the length with 100 ms and mask 2 replaces the amplitude with DEFAULT_AMPLITUDE,
 * so mask 3 gives the plain default vibration.
 */
fun vibrate(context: Context, length: Long, amplitude: Int, mask: Int) =
    vibrate(
        context,
        if (mask and 1 != 0) 100 else length,
        if (mask and 2 != 0) VibrationEffect.DEFAULT_AMPLITUDE else amplitude
    )

/**
 * Exposed to Java as vibrate$default and delegates unchanged to the masked form above.
 */
@JvmName("vibrate\$default")
fun vibrateWithDefaults(context: Context, length: Long, amplitude: Int, mask: Int) = vibrate(context, length, amplitude, mask)

/**
 * Exposed to Java as openCustomTab$default; mask 2 picks colorPrimaryLight and mask 4 turns the
 * share item on, e.g. mask 6 uses both defaults with the URL as given.
 */
@JvmName("openCustomTab\$default")
fun openCustomTabWithDefaults(context: Context, url: String, colorRes: Int, shareMenu: Boolean, mask: Int) =
    openCustomTab(
        context,
        url,
        if (mask and 2 != 0) R.color.colorPrimaryLight else colorRes,
        if (mask and 4 != 0) true else shareMenu
    )

/** Whether the first result of a permission request is PERMISSION_GRANTED (0); false when there is none. */
fun isFirstZero(grantResults: IntArray): Boolean = grantResults.isNotEmpty() && grantResults[0] == 0

// true when every requested permission was granted (false for an empty result)
fun allGranted(grantResults: IntArray) =
    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

/** The colour resource as a state list (a selector resource keeps its states). */
fun getColorStateListCompat(context: Context, @ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(context, colorRes)
