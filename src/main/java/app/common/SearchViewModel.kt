package app.common

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView

/**
 * Watches a search field set up by `setupWithViewModel`: the speech button shows a microphone while the field counts
 * as empty ([isEmpty]) and a clear icon once there is text (its click listener starts speech or clears accordingly).
 * Every change goes to [onChange]; when the field is emptied the keyboard is hidden if [hideKeyboard] is set.
 * [speechRecognitionView] is the recognizer that fills the field.
 */
class SearchViewModel(
    private val speechButton: ImageButton,
    private val editText: EditText,
    private val isEmpty: (String) -> Boolean,
    val speechRecognitionView: SpeechRecognitionView,
    private val hideKeyboard: Boolean,
    private val onChange: (String) -> Unit
) : TextWatcher {

    private var wasEmpty: Boolean? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString() ?: ""
        val empty = isEmpty(query)
        if (empty != wasEmpty) {
            speechButton.setImageResource(
                if (empty) android.R.drawable.ic_btn_speak_now else android.R.drawable.ic_menu_close_clear_cancel
            )
            if (empty && wasEmpty == false && hideKeyboard) {
                hideKeyboard(editText)
            }
            wasEmpty = empty
        }
        onChange(query)
    }
}
