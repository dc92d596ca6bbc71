package app.brochure.overview2

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import app.search2.EventLogger
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference

/** What a menu dialog shows (startDialogActivity): a headline, an optional image and the actions as its rows. */
class DialogContent(
    val headline: String? = null,
    val image: DialogContentImage? = null,
    val actions: List<DialogContentAction> = emptyList()
)

/** The image above a menu dialog's rows; [isRound] crops it to a circle. */
class DialogContentImage(
    val imageUrl: String? = null,
    val isRound: Boolean = false
)

/** One row of a menu dialog: its label, the analytics event logged on a tap, and what the tap does. */
class DialogContentAction {
    var label: String? = null
    var onClickEventId: String? = null
    var onClick: () -> Unit = {}

    /** A confirmation that an action asks before it acts: message, positive button and what that button does. */
    class Confirmation {
        @StringRes
        var messageRes: Int = 0
        @StringRes
        var positiveLabelRes: Int = 0
        var onPositive: () -> Unit = {}
    }

    companion object {
        /** The context of the menu dialog shown last; a confirmation opens over it. */
        internal var host: WeakReference<Context>? = null

        /** Asks the confirmation that [block] describes; cancelling it does nothing. */
        fun show(block: Confirmation.() -> Unit) {
            val context = host?.get() ?: return
            val confirmation = Confirmation().apply(block)
            AlertDialog.Builder(context)
                .setMessage(confirmation.messageRes)
                .setPositiveButton(confirmation.positiveLabelRes) { _, _ -> confirmation.onPositive() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }
}

/**
 * Shows [content] as a menu dialog in [theme] over this context's screen: the image and headline on top, one row
 * per action. A tapped row closes the dialog, logs its event (if any) and runs its action.
 */
fun Context.startDialogActivity(content: DialogContent, @StyleRes theme: Int) {
    val context = this
    val header = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, 0)
    }
    val image = content.image
    if (image?.imageUrl != null) {
        val size = (56 * context.resources.displayMetrics.density).toInt()
        val imageView = ImageView(context)
        header.addView(imageView, LinearLayout.LayoutParams(size, size))
        val request = Glide.with(context).load(image.imageUrl)
        (if (image.isRound) request.circleCrop() else request).into(imageView)
    }
    if (!content.headline.isNullOrEmpty()) {
        header.addView(TextView(context).apply {
            text = content.headline
            gravity = Gravity.CENTER
        })
    }
    DialogContentAction.host = WeakReference(context)
    AlertDialog.Builder(context, theme)
        .setCustomTitle(header)
        .setItems(content.actions.map { it.label ?: "" }.toTypedArray()) { dialog, which ->
            dialog.dismiss()
            val action = content.actions[which]
            action.onClickEventId?.let { EventLogger.logEvent(it, null) }
            action.onClick()
        }
        .show()
}
