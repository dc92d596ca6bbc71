/*
 * Wraps the platform SpeechRecognizer in an inflated panel that listens for German free-form
 * speech and shows the words it hears. It passes each result to speechResultListener, tagged with
 * a VoiceCommand when the text matches one of four regexes. startListening installs a listener
 * numbered one past currentSessionId. 200 ms later ActivateListenerRunnable raises
 * currentSessionId to that number and shows the view. Callbacks count only while their number is
 * current, so a newer session silences older listeners. handleRecognitionResult classifies the
 * text, holds back early empty results, drops repeats and hides the view after a final result.
 */
package com.sydara.sydara.v2.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.sydara.sydara.R
import app.common.hasPermission
import app.common.isFirstZero
import app.dialog2.AlertsScreen as ErrorDialog
import app.shoppinglist2.SpeechResultRunnable
import app.clock.EmptyRecognitionListener
import java.util.Locale

open class SpeechRecognitionView : FrameLayout {
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
      defStyleAttr) {
    recognitionAvailable = SpeechRecognizer.isRecognitionAvailable(context)
    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
    // Command patterns come from string resources, and handleRecognitionResult matches each
    // against the whole lowercased text.
    val nextPattern = context.getString(R.string.speech_command_next_regex)
    nextCommandRegex = Regex(nextPattern)
    val continuePattern = context.getString(R.string.speech_command_continue_regex)
    continueCommandRegex = Regex(continuePattern)
    val stopPattern = context.getString(R.string.speech_command_stop_regex)
    stopCommandRegex = Regex(stopPattern)
    val savePattern = context.getString(R.string.speech_command_save_regex)
    saveCommandRegex = Regex(savePattern)
    LayoutInflater.from(context).inflate(layoutRes, this, true)
    // findViewById gives null when the inflated layout lacks tv_speech_input_caption, and the cast
    // then throws, so any layout a subclass supplies via layoutRes must include that TextView.
    val view = findViewById<View>(R.id.tv_speech_input_caption)
    captionView = view as TextView
  }

  @JvmField
  val recognitionAvailable: Boolean
  private var speechRecognizer: SpeechRecognizer
  private var recognizerReleased = false
  private val nextCommandRegex: Regex
  private val continueCommandRegex: Regex
  private val stopCommandRegex: Regex
  private val saveCommandRegex: Regex
  private val captionView: TextView
  /**
   * Time of the last real start; it is used to debounce startListening and to measure how old a
   * result is.
   */
  private var lastStartTimeMillis: Long = 0
  private var lastResult: RecognitionResult? = null
  var currentSessionId = 0
  var speechResultListener: (command: VoiceCommand?, str : String, partialResult : Boolean) -> Unit = { _ : VoiceCommand?, _ : String, _ : Boolean -> }
  var onCancelListener: () -> Unit = { }

  open val layoutRes: Int
    get() = R.layout.layout_speech_input

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (recognizerReleased) {
      speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
      recognizerReleased = false
    }
  }

  /**
   * Clearing the listener first keeps late callbacks away from this view. The flag makes
   * onAttachedToWindow build a new recognizer in place of this destroyed one.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    speechRecognizer.setRecognitionListener(null)
    speechRecognizer.stopListening()
    speechRecognizer.destroy()
    recognizerReleased = true
  }

  open fun startListening() {
    // Calls within 500 ms of the previous start are ignored; for example, a second tap 300 ms
    // after the first does nothing.
    if (System.currentTimeMillis() - lastStartTimeMillis < START_THRESHOLD_MILLIS) {
      return
    }
    // With no recognition service, the session number is raised at once and
    // handleRecognitionResult gets no results, as if recognition had heard nothing.
    if (!recognitionAvailable) {
      handleRecognitionResult(this@SpeechRecognitionView, ++currentSessionId, null)
      return
    }

    // currentSessionId is not raised yet, so this listener's callbacks are ignored until
    // ActivateListenerRunnable runs.
    val newSessionId = currentSessionId + 1
    val emptyRecognitionListener = SessionRecognitionListener(newSessionId)
    speechRecognizer.setRecognitionListener(emptyRecognitionListener)
    findViewById<ImageButton?>(R.id.btn_stop_speech_input)?.setOnClickListener {
      stopListening()
      onCancelListener.invoke()
    }

    lastStartTimeMillis = System.currentTimeMillis()
    captionView.text = ""

    speechRecognizer.startListening(
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
          putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
          // The language is fixed to German whatever the device locale is, while command matching
          // later lowercases with the default locale.
          putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.GERMANY.toLanguageTag())
          putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }
    )
    postDelayed(ActivateListenerRunnable(emptyRecognitionListener, this), ACTIVATE_DELAY_MILLIS)
  }

  open fun show2() {
    setVisibility(View.VISIBLE)
  }

  fun setCommandHint(@StringRes commandHintRes: Int) {

    findViewById<TextView?>(R.id.tv_command_hint)?.setText(commandHintRes)
    findViewById<TextView?>(R.id.tv_command_hint)?.visibility = View.VISIBLE
  }

  fun setHeadline(text: String) {

    findViewById<TextView?>(R.id.tv_speech_input_headline)?.text = text
  }

  /**
   * currentSessionId stays the same, so a final result the recognizer still delivers for this
   * session is handled.
   */
  fun stopListening() {
    speechRecognizer.stopListening()
    setVisibility(View.GONE)
  }

  fun ensureAudioPermission(activity: Activity) {
    if (hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
      startListening()
    } else {
      activity.requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 1)
    }
  }

  fun ensureAudioPermissionForFragment(fragment: Fragment) {
    if (hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
      startListening()
    } else {
      fragment.requestPermissions(arrayOf(
        Manifest.permission.RECORD_AUDIO), 1)
    }
  }

  /**
   * Listening restarts only for request code 1, the code both ensureAudioPermission variants use,
   * with isFirstZero true on the grant results. Anything else, including any other request code,
   * shows the error dialog.
   */
  fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1 && grantResults.isFirstZero()) {
      startListening()
    } else {
      val errorDialog = ErrorDialog(context)
      errorDialog.show()
    }
  }

  private class ActivateListenerRunnable(
    private val listener: SessionRecognitionListener, private val view : SpeechRecognitionView
  ) : Runnable {

    override fun run() {
      listener.listening = true
      view.currentSessionId++
      view.show2()
    }
  }

  /**
   * Every callback is dropped unless this listener's session is current. Results also need
   * listening, which ActivateListenerRunnable sets, while errors report an empty result.
   */
  private inner class SessionRecognitionListener(val sessionId: Int) : EmptyRecognitionListener(sessionId) {
    override fun onResults(results: Bundle?) {
      if (sessionId == currentSessionId) {
        if (listening) {
          handleRecognitionResult(this@SpeechRecognitionView, sessionId, results)
        }
      }
    }

    override fun onPartialResults(partialResults: Bundle?) {
      if (sessionId == currentSessionId) {
        if (listening) {
          handleRecognitionResult(this@SpeechRecognitionView, sessionId, partialResults, true)
        }
      }
    }

    override fun onError(error: Int) {
      if (sessionId == currentSessionId) {
        handleRecognitionResult(this@SpeechRecognitionView, sessionId, null)
      }
    }
  }

  /**
   * Used to drop repeats: two results are equal when command, text, partial flag and session all
   * match.
   */
  class RecognitionResult(
    val command: VoiceCommand?, val text: String, val partialResult: Boolean, val sessionId: Int
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is RecognitionResult) {
        return false
      }
      if (command != other.command) {
        return false
      }
      if (text != other.text) {
        return false
      }
      if (partialResult != other.partialResult) {
        return false
      }
      return sessionId == other.sessionId
    }

    override fun hashCode(): Int {
      return 31 * (31 * (31 * (command?.hashCode() ?: 0) + text.hashCode()) + (if (partialResult) 1 else 0)) + sessionId.hashCode()
    }

    override fun toString(): String {
      return "RecognitionResult(command=$command, text=$text, partialResult=$partialResult, " + "sessionId=$sessionId)"
    }
  }

  companion object {
    private const val START_THRESHOLD_MILLIS: Long = 500
    private const val RECOGNITION_HYPOTHESIS_DELAY_MILLIS: Long = 5000
    private const val ACTIVATE_DELAY_MILLIS: Long = 200
    const val DEFAULT_INDEX = 0

    /**
     * Reads the given view's private state. partialResult marks interim hypotheses, and
     * isForcedResult bypasses both the empty-result delay and the repeat check.
     */
    fun handleRecognitionResult(
      speechRecognitionView: SpeechRecognitionView, sessionId: Int, results: Bundle?, partialResult: Boolean = false, isForcedResult: Boolean = false
    ) {
      val arrayListRecognition = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
      // Only the first hypothesis is used; a missing bundle or list gives empty text.
      val text = arrayListRecognition?.getOrNull(DEFAULT_INDEX)?.trim() ?: ""
      val resultWasEmpty = text.isEmpty()
      var voiceCommand: VoiceCommand? = null
      val locale = Locale.getDefault()
      val trim = text.trim()
      val lowerCase = trim.lowercase(locale)

      // The first pattern that matches wins, checked in the order next, continue, stop, save; if
      // none matches, the command stays null.
      if (speechRecognitionView.nextCommandRegex.matches(lowerCase)) {
        voiceCommand = VoiceCommand.NEXT_FIELD
      } else if (speechRecognitionView.continueCommandRegex.matches(lowerCase)) {
        voiceCommand = VoiceCommand.CONTINUE_INPUT
      } else if (speechRecognitionView.stopCommandRegex.matches(lowerCase)) {
        voiceCommand = VoiceCommand.STOP_INPUT
      } else if (speechRecognitionView.saveCommandRegex.matches(lowerCase)) {
        voiceCommand = VoiceCommand.SAVE
      }

      val recognitionResult = RecognitionResult(voiceCommand, text, partialResult, sessionId)
      val currentTime = System.currentTimeMillis() - speechRecognitionView.lastStartTimeMillis
      // A final empty result that arrives within 5000 ms of the start goes to SpeechResultRunnable
      // after the remaining time. Example: an empty result at 1200 ms is posted with a 3800 ms
      // delay, and lastResult is set so an identical later result is dropped.
      if (!isForcedResult && !partialResult && resultWasEmpty && currentTime < RECOGNITION_HYPOTHESIS_DELAY_MILLIS) {
        speechRecognitionView.lastResult = recognitionResult
        speechRecognitionView.postDelayed(SpeechResultRunnable(speechRecognitionView, voiceCommand,
            text, partialResult), RECOGNITION_HYPOTHESIS_DELAY_MILLIS - currentTime)
      } else {
        // A repeat, such as the same partial text reported twice, is passed on only when forced; a
        // final result also hides the view.
        if (speechRecognitionView.lastResult != recognitionResult || isForcedResult) {
          speechRecognitionView.lastResult = recognitionResult
          speechRecognitionView.speechResultListener.invoke(voiceCommand, text, partialResult)
          if (!partialResult) {
            speechRecognitionView.visibility = View.GONE
          }
        }
      }
      val textView = speechRecognitionView.captionView
      val str = text
      // Show only the part after the first word
      textView.text = (str.indexOf(" ") + 1).takeIf { it != 0 }?.let {
        str.substring(it, str.length)
      } ?: str
    }
  }

  enum class VoiceCommand {
    NEXT_FIELD, CONTINUE_INPUT, STOP_INPUT, SAVE
  }

  /** Second name of [ensureAudioPermissionForFragment], the one SpeechInputClickListener calls. */
  fun startForFragment(fragment: Fragment) = ensureAudioPermissionForFragment(fragment)

  /** Second name of [ensureAudioPermission], the one SpeechInputClickListener calls. */
  fun startForActivity(activity: Activity) = ensureAudioPermission(activity)
}
