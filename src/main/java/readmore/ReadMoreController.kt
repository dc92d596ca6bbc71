package readmore

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Folds a long text of [textView] to [maxLines] lines ending in "… [readMore]"; a tap on that label
 * shows the whole text followed by [readLess], and a tap on that folds it again. The labels take
 * [linkColor] when one is given. The text is read once, when the controller is made, so the view
 * must already be laid out (its line count known).
 */
class ReadMoreController(
    private val textView: TextView,
    private val maxLines: Int,
    private val readMore: String,
    private val readLess: String,
    private val linkColor: Int?
) {
    private val fullText: CharSequence = textView.text

    init {
        textView.movementMethod = LinkMovementMethod.getInstance()
        collapse()
    }

    private fun collapse() {
        val layout = textView.layout
        // The text up to the end of the last shown line, shortened so that the label fits on it.
        val end = if (layout != null && layout.lineCount > maxLines) layout.getLineEnd(maxLines - 1) else fullText.length
        val keep = (end - readMore.length - 2).coerceIn(0, fullText.length)
        val text = SpannableStringBuilder(fullText.subSequence(0, keep).trimEnd()).append("\u2026 ")
        appendLink(text, readMore) { expand() }
        textView.text = text
    }

    private fun expand() {
        val text = SpannableStringBuilder(fullText).append(" ")
        appendLink(text, readLess) { collapse() }
        textView.text = text
    }

    private fun appendLink(text: SpannableStringBuilder, label: String, onClick: () -> Unit) {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (linkColor != null) {
            text.setSpan(ForegroundColorSpan(linkColor), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
