/*
 * Extension helpers for Android views cover several jobs: setting text and paint flags, margins in
 * dp, reading input fields, measuring views, fading, styling tabs, sizing dialogs, wiring search
 * inputs and loading images. Image helpers share UrlBuilder.staticUrl as the base for relative
 * paths and hand loading to a Glide `load` call with url, refresh and circle options. The mask
 * functions at the end mirror Kotlin's default-argument bits for Java callers: a set bit or a null
 * function replaces the passed argument with the default before delegating to the matching Kotlin
 * function.
 */
@file:JvmName("ViewExtensionsKt")

package app.common

import android.app.Activity
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.api.UrlBuilder
import app.brochure2.BrochureEditorActionListener
import app.imaging.ImageUtils
import app.imaging.ImageUtils.cropToCircle
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Null and empty text count as equal, so the field is only rewritten on a real change; for
 * example, a field holding "" and a null argument leaves it alone, keeping the cursor and any
 * listeners undisturbed.
 */
fun EditText.setTextIfChanged(text: String?) {
    if ((this.text?.toString() ?: "") != (text ?: "")) this.setText(text)
}

fun EditText.setTextIfNotFocused(text: String?) {
    // While the user is typing (the field has focus), the incoming value is dropped so it cannot
    // overwrite their edit.
    if (!hasFocus()) this.setText(text)
}

fun ImageView.setTintColor(@ColorRes color: Int) {
    imageTintList = this.context.getColorStateList(color)
}

fun TextView.setStrikethroughText(text: String) {
    val builder = SpannableStringBuilder(text)
    // The span covers the whole text, from 0 to its length; INCLUSIVE_EXCLUSIVE means characters
    // later inserted at the start are struck too, but those appended at the end are not.
    builder.setSpan(StrikethroughSpan() , 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this.text = builder
}

fun TextView.setUnderlined(underlined: Boolean) {
    // Only the underline bit is touched: for example, flags holding UNDERLINE plus ANTI_ALIAS
    // become just ANTI_ALIAS when false, and other flags survive either way.
    paintFlags = if (underlined) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
}

fun View.setTopMarginDp(dp: Int) {
    // The cast throws if the view's params are not MarginLayoutParams, so the view must sit in a
    // parent that supplies margin params; reassigning layoutParams afterwards makes the view
    // request a new layout.
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin = dpToPxInt(this.context, dp)
    this.layoutParams = layoutParams
}

fun View.setMarginsDp(dp: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    val left = dpToPxInt(this.context, dp)
    // One dp value converted once and applied to all four sides.
    layoutParams.setMargins(left, left, left, left)
    this.layoutParams = layoutParams
}

fun View.setMarginStartDp(dp: Int) {
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    val marginStart = dpToPxInt(this.context, dp)
    layoutParams.marginStart = marginStart
    this.layoutParams = layoutParams
}

fun TextView.setHtmlText(htmlString: String?) {
    text = Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
}

fun EditText?.getTrimmedText(): String {
    return this?.text?.toString()?.trim() ?: ""
}

fun EditText?.getFloatValue(): Float {
    // A comma decimal separator is accepted: "3,5" becomes 3.5f; an empty field, a null view or
    // unparseable text gives 0f.
    return this?.text?.toString()?.replace(",", ".")?.toFloatOrNull() ?: 0f
}

fun View.getLocationOnScreen(): IntArray {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return location
}

fun View.getBoundsOnScreen(): RectF {
    // The two-element array from the platform call is destructured as screen x and y in pixels.
    val (x, y) = getLocationOnScreen()
    return RectF().apply {
        left = x.toFloat()
        right = left + width
        top = y.toFloat()
        bottom = top + height
    }
}

fun View.getVerticalMargins(): Int {
    // Any view that is not VISIBLE counts as 0, including INVISIBLE ones that still occupy layout
    // space; params without margins add nothing.
    return if (visibility != View.VISIBLE) 0 else {
        var result = 0
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.let { result += it }
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.let { result += it }
        result
    }
}

fun View.getHeightWithMargins(): Int {
    return if (visibility != View.VISIBLE) 0 else {
        // Example: a visible view 100 px high with top margin 8 and bottom margin 4 gives 112.
        var result = height
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin?.let { result += it }
        (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin?.let { result += it }
        result
    }
}

fun View.fadeView(durationMillis: Long, visible: Boolean) {
    val self = this
    // Cancelling a running animation first prevents an earlier fade's end callback from setting a
    // stale visibility.
    self.clearAnimation()
    val animation = if (visible) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
    animation.duration = durationMillis
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(arg0: Animation) {
            // The view is made VISIBLE at the start even when fading out, since an alpha animation
            // on a GONE view would not be seen.
            self.visibility = View.VISIBLE
        }
        override fun onAnimationRepeat(arg0: Animation) {
        }
        override fun onAnimationEnd(arg0: Animation) {
            // Only at the end does a fade-out hide the view with GONE, so it stops taking layout
            // space once it has faded.
            self.visibility = if (visible) View.VISIBLE else View.GONE
        }
    })
    self.startAnimation(animation)
}

fun TabLayout.setTabTextAppearance(
    selectedTabIndex: Int,
    @StyleRes selectedFont: Int = R.style.FilterTabText_Selected,
    @StyleRes normalFont: Int = R.style.FilterTabText
) {
    // Outer LinearLayout(slidingTabIndicator)
    val slidingTabIndicator = this.getChildAt(0) as ViewGroup
    // This walks TabLayout's internal hierarchy: its first child is cast to the tab strip and each
    // strip child to a tab ViewGroup; the casts throw if that structure differs.
    for (i in 0 until slidingTabIndicator.childCount) {
        val currentTab = slidingTabIndicator.getChildAt(i) as ViewGroup
        for (j in 0 until currentTab.childCount) {
            val tabViewChild = currentTab.getChildAt(j)
            // Only TextView children get the style; icons and other children in a tab are skipped.
            if (tabViewChild is TextView) {
                tabViewChild.setTextAppearance(
                    if (i == selectedTabIndex) selectedFont else normalFont
                )
            }
        }
    }
}

fun TabLayout.addTabSelectionListener(
    onReselected: (TabLayout.Tab) -> Unit = {},
    onUnselected: (TabLayout.Tab) -> Unit = {},
    onSelected: (TabLayout.Tab) -> Unit = {}
) {
    // The three lambdas are passed in the order onReselected, onUnselected, onSelected to
    // TabSelectionListener; any left out default to doing nothing.
    addOnTabSelectedListener(TabSelectionListener(onReselected, onUnselected, onSelected))
}

fun DialogFragment.setDialogWidthPercent(percent: Int) {
    // Example: percent 80 on a 1080-pixel-wide display gives 0.8 × 1080 = 864 pixels of width,
    // with height wrapping content.
    val percentage = percent.toFloat() / 100
    // Width comes from the system Resources display metrics, not from the fragment's own context.
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val percentWidth = rect.width() * percentage
    // Nothing happens while the dialog or its window is null, so the call has an effect only once
    // the dialog has been created.
    dialog?.window?.setLayout(percentWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
}

fun EditText?.focusAndShowKeyboard() {
    // A null field is ignored rather than throwing.
    if (this == null) return
    this.requestFocus()
    showKeyboard(this)
}

fun EditText.bindSearchInput(
    fragmentManager: Fragment? = null,
    activity: Activity? = null,
    speechButton: ImageButton,
    askedField: TextView? = null,
    speechRecognitionView: SpeechRecognitionView,
    hideKeyboard: Boolean = true,
    isEmpty: (inputText: String) -> Boolean = { it.isEmpty() },
    onChange: (query: String) -> Unit = {},
    onSpeechInputRequest: () -> Unit = {},
    onEditFinish: () -> Unit = {}
) {
    val searchViewModel = SearchViewModel(speechButton, this, isEmpty, speechRecognitionView, hideKeyboard, onChange)
    // The speech button gets its click handler with the same isEmpty check and speech view as the
    // text watcher.
    speechButton.setOnClickListener(SpeechInputClickListener(isEmpty, this, speechRecognitionView, askedField, fragmentManager, activity, onSpeechInputRequest))
    addTextChangedListener(searchViewModel)
    setOnEditorActionListener(BrochureEditorActionListener(onEditFinish))
    // Clearing the text after the watcher is attached sends the empty text through it, so its
    // state starts from an empty query.
    setText("")
}

fun IndexFastScrollRecyclerView.setupIndexBar() {
    setIndexBarColor(R.color.recyclerIndexBarBackground)
    setIndexBarTextColor(R.color.colorPrimaryDark)
    // The corner radius is converted from 8 dp to pixels; the other index-bar values are passed as
    // they stand.
    setIndexBarCornerRadius(dpToPxInt(context, 8))
    setIndexBarStrokeVisibility(false)
    setIndexBarTransparentValue(0.8f)
    setIndexbarBottomMargin(260f)
}

fun ImageView.loadImageInto(url: String?, circle: Boolean = false, refresh: Boolean = false,
                            loadAnimation: Boolean = false, onLoadFinished: () -> Unit = {}) {
    // An empty or null URL hides the view, but the load below is still issued with that URL.
    this.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    // The callback sets the loaded bitmap and only then calls onLoadFinished.
    Glide.with(this).load(url = url, refresh = refresh, loadAnimation = loadAnimation, circle = circle) { bitmap ->
        this.setImageBitmap(bitmap)
        onLoadFinished()
    }
}

fun Resources.loadImageOrDrawable(imageView: ImageView?, url: String?, @DrawableRes emptyResId: Int? = null, circle: Boolean = true) {
    if (imageView == null) return
    // Emptiness is judged on the raw url, so an empty string takes the placeholder or clear branch
    // even though fixedUrl would become the bare base URL.
    val unsetUrl = url.isNullOrEmpty()
    val fixedUrl =
        if (url == null) null else
            if (UrlBuilder.staticUrl.endsWith("/") && url.startsWith("/"))
                UrlBuilder.staticUrl + url.substring(1) else
                    UrlBuilder.staticUrl + url
    // There are three outcomes: no URL with a placeholder resource decodes that drawable,
    // circle-cropped when circle is true; no URL and no placeholder clears the image; otherwise
    // the joined URL is loaded.
    if (unsetUrl && emptyResId != null) {
        val bitmap = ImageUtils.decodeScaledResourceDefault(this, emptyResId, null, 2)
        imageView.setImageBitmap(if (circle) cropToCircle(bitmap, null, 0, null, null, 15) else bitmap)
    } else if (unsetUrl) {
        imageView.setImageBitmap(null)
    } else {
        Glide.with(imageView.context)
            .load(url = fixedUrl, refresh = !circle, circle = circle) { bitmap ->
                imageView.setImageBitmap(bitmap)
            }
    }
}

fun ImageView.bindCategory(category: ShoppingCatalogSection) {
    // The section's position value is passed as the drawable resource id.
    setImageResource(category.position)
    // Sections whose type is not predefined are drawn at 70% scale on both axes; predefined ones
    // keep full size.
    val sizeMultiplier = if (category.type.isNotPredefined()) 0.7f else 1f
    scaleX = sizeMultiplier
    scaleY = sizeMultiplier
    imageTintList = category.color
}

fun TabLayout.setupWithViewPager(viewPager2: ViewPager2, smoothScroll: Boolean, titleSupplier: (position: Int) -> String) {
    // The `true` argument is autoRefresh, so the mediator rebuilds the tabs when the pager's
    // adapter data changes; titles come from titleSupplier for each position.
    TabLayoutMediator(this, viewPager2, true, smoothScroll) { tab, position -> tab.text = titleSupplier(position) }
        .attach()
}

fun ImageView.bindCategoryImage(glide: RequestManager, url: String?, name: String?, enName: String?, capitalText: TextView?) {
    if (url.isNullOrEmpty()) {
        // Используем локальное изображение, если нет ссылки
        val local = context
        // Lookup order: a drawable named after the lowercased enName, then one named letter_<first
        // letter>_en, then the umlaut or ß mapping; an id of 0 or less counts as missing. Example:
        // name "Äpfel" with no enName match and no letter_ä_en drawable ends at
        // R.drawable.letter_a_de.
        val resLocalId = enName?.lowercase()?.let { local.getIdByName(it, "drawable").takeIf { id -> id > 0 } }
            ?: (name?.firstOrNull()?.lowercaseChar()?.let { l ->
                (local.getIdByName("letter_${l}_en", "drawable").takeIf { id -> id != 0 }
                    ?: when (l) {
                        'ä' -> R.drawable.letter_a_de
                        'ö' -> R.drawable.letter_o_de
                        'ü' -> R.drawable.letter_u_de
                        'ß' -> R.drawable.letter_b_de
                        else -> 0
                    }).takeIf { id -> id > 0 }
            })
        // With no drawable found, the image is cleared and the capital text shows the name's first
        // letter in upper case, or nothing for an empty name.
        if (resLocalId != null) this.setImageResource(resLocalId) else {
            this.setImageBitmap(null)
            capitalText?.text = name?.firstOrNull()?.uppercaseChar()?.toString() ?: ""
        }
        // The image and the capital-letter text are toggled oppositely, so exactly one of them is
        // visible when capitalText is given.
        this.visibility = if (resLocalId != null) View.VISIBLE else View.GONE
        capitalText?.visibility = if (resLocalId != null) View.GONE else View.VISIBLE
    } else {
        this.visibility = View.VISIBLE
        // With a URL, the remote image is shown and the capital-letter text is hidden.
        glide.load(url = url) { bitmap -> this.setImageBitmap(bitmap) }
        capitalText?.visibility = View.GONE
    }
}

/**
 * The snackbar is anchored on the activity's content root; maxLines, when given, is set on the
 * snackbar's own text view, and modify runs before show so its changes apply to the first display.
 */
fun Activity.showSnackbar(messageId: Int, length: Int = Snackbar.LENGTH_SHORT, maxLines: Int? = null, modify: (Snackbar) -> Unit = {}) {
    val view = this.findViewById<View>(android.R.id.content)
    val text = view.resources.getText(messageId)
    val snack = Snackbar.make(view, text, length)
    maxLines?.let {
        snack.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = it
    }
    modify.invoke(snack)
    snack.show()
}

/** The snackbar for callers that name its length `duration`. */
fun Activity.showSnackbar(messageId: Int, duration: Int) = showSnackbar(messageId, length = duration)

/**
 * loadImageOrDrawable for Java callers, with Kotlin's default mask: bit 4 gives emptyResId its
 * default (null), bit 8 circle its default (true).
 */
fun loadImageWithDefaults(resources: Resources, imageView: ImageView?, url: String?, @DrawableRes emptyResId: Int?, circle: Boolean, mask: Int) =
    resources.loadImageOrDrawable(imageView, url, if (mask and 4 != 0) null else emptyResId, if (mask and 8 != 0) true else circle)

/**
 * loadImageInto for Java callers, with Kotlin's default mask: bits 2, 4, 8 and 16 give circle,
 * refresh, loadAnimation and onLoadFinished their defaults.
 */
fun loadImage(imageView: ImageView, url: String?, circle: Boolean, refresh: Boolean, loadAnimation: Boolean, onLoadFinished: (() -> Unit)?, mask: Int) =
    imageView.loadImageInto(
        url,
        if (mask and 2 != 0) false else circle,
        if (mask and 4 != 0) false else refresh,
        if (mask and 8 != 0) false else loadAnimation,
        if (mask and 16 != 0 || onLoadFinished == null) ({}) else onLoadFinished
    )

/** The text as typed (not trimmed); empty for no view or no text. */
fun EditText?.getTextString(): String = this?.text?.toString() ?: ""

/**
 * Draws the text struck through or not; only the strike-through bit of the paint flags changes
 * (the same way [setUnderlined] sets the underline).
 */
fun TextView.setStrikeThrough(strikeThrough: Boolean) {
    // Example: flags holding STRIKE_THRU plus ANTI_ALIAS become ANTI_ALIAS alone when false.
    paintFlags = if (strikeThrough) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

/** The text struck through from end to end: [setStrikethroughText] under the name the comment list calls. */
fun TextView.setCrossedText(text: String) = setStrikethroughText(text)

/**
 * loadImageInto in the form the Java callers write it, with Kotlin's default mask (the same as
 * [loadImage]): bits 2, 4, 8 and 16 give circle, refresh, loadAnimation and onLoadFinished their
 * defaults.
 */
fun ImageView.loadImageInto(url: String?, circle: Boolean, refresh: Boolean, loadAnimation: Boolean, onLoadFinished: (() -> Unit)?, mask: Int) =
    loadImage(this, url, circle, refresh, loadAnimation, onLoadFinished, mask)

/**
 * addTabSelectionListener in the form the Java callers write it, with Kotlin's default mask:
 * bits 1, 2 and 4 (or a null) give onReselected, onUnselected and onSelected their default (nothing).
 */
fun TabLayout.addTabSelectionListeners(
    onReselected: ((TabLayout.Tab) -> Unit)?,
    onUnselected: ((TabLayout.Tab) -> Unit)?,
    onSelected: ((TabLayout.Tab) -> Unit)?,
    mask: Int
) = addTabSelectionListener(
    if ((mask and 1) != 0 || onReselected == null) ({}) else onReselected,
    if ((mask and 2) != 0 || onUnselected == null) ({}) else onUnselected,
    if ((mask and 4) != 0 || onSelected == null) ({}) else onSelected
)

/**
 * setTabTextAppearance in the form the Java callers write it (TabLayoutHelper), with Kotlin's
 * default mask: bit 2 gives selectedFont its default, bit 4 normalFont.
 */
fun setTabTextAppearanceDefaults(tabLayout: TabLayout, selectedTabIndex: Int, @StyleRes selectedFont: Int, @StyleRes normalFont: Int, mask: Int) =
    tabLayout.setTabTextAppearance(
        selectedTabIndex,
        if ((mask and 2) != 0) R.style.FilterTabText_Selected else selectedFont,
        if ((mask and 4) != 0) R.style.FilterTabText else normalFont
    )

/**
 * showSnackbar for Java callers, with Kotlin's default mask: bit 2 gives length its default (short), bit 4 maxLines
 * (none), bit 8 modify (nothing); a null modify changes nothing either.
 */
@JvmName("showSnackbar\$default")
fun showSnackbarWithDefaults(activity: Activity, messageId: Int, length: Int, maxLines: Int?, modify: ((Snackbar) -> Unit)?, mask: Int) {
    // Resolving the action first means the Kotlin overload always receives a non-null function.
    val action: (Snackbar) -> Unit = if ((mask and 8) != 0 || modify == null) ({ _ -> }) else modify
    activity.showSnackbar(
        messageId,
        if ((mask and 2) != 0) Snackbar.LENGTH_SHORT else length,
        if ((mask and 4) != 0) null else maxLines,
        action
    )
}

/**
 * bindSearchInput in the form the Java callers write it, with Kotlin's default mask: bits 1, 3, 5,
 * 6, 7, 8 and 9 (or a null for a function) give activity, askedField, hideKeyboard, isEmpty,
 * onChange, onSpeechInputRequest and onEditFinish their defaults (bit 0 fragmentManager's).
 */
fun EditText.bindSearchInput(
    fragmentManager: Fragment?,
    activity: Activity?,
    speechButton: ImageButton,
    askedField: TextView?,
    speechRecognitionView: SpeechRecognitionView,
    hideKeyboard: Boolean,
    isEmpty: ((String) -> Boolean)?,
    onChange: ((String) -> Unit)?,
    onSpeechInputRequest: (() -> Unit)?,
    onEditFinish: (() -> Unit)?,
    mask: Int
) = bindSearchInput(
    if ((mask and 1) != 0) null else fragmentManager,
    if ((mask and 2) != 0) null else activity,
    speechButton,
    if ((mask and 8) != 0) null else askedField,
    speechRecognitionView,
    if ((mask and 32) != 0) true else hideKeyboard,
    if ((mask and 64) != 0 || isEmpty == null) ({ it.isEmpty() }) else isEmpty,
    if ((mask and 128) != 0 || onChange == null) ({}) else onChange,
    if ((mask and 256) != 0 || onSpeechInputRequest == null) ({}) else onSpeechInputRequest,
    if ((mask and 512) != 0 || onEditFinish == null) ({}) else onEditFinish
)
