/*
 * A click handler for a text field's button that either starts speech input or clears the field.
 * If the isEmpty function returns true for the current text, it focuses the field, hides the
 * keyboard, and copies the headline text into the speech view. It then starts recognition from the
 * fragment if one was given, or else from the activity, and finally calls onSpeechInputRequest.
 * Otherwise it clears the text.
 */
package app.common;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;

public final class SpeechInputClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 isEmpty;
    public final EditText editText;
    public final SpeechRecognitionView speechRecognitionView;
    public final TextView headlineView;
    /**
     * When non-null, recognition is started for this Fragment, and the activity is ignored.
     */
    public final androidx.fragment.app.Fragment fragmentManager;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0 onSpeechInputRequest;

    public SpeechInputClickListener(kotlin.jvm.functions.Function1 isEmpty, EditText editText, SpeechRecognitionView speechRecognitionView, TextView headlineView, androidx.fragment.app.Fragment fragmentManager, Activity activity, kotlin.jvm.functions.Function0 onSpeechInputRequest) {
        this.isEmpty = isEmpty;
        this.editText = editText;
        this.speechRecognitionView = speechRecognitionView;
        this.headlineView = headlineView;
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.onSpeechInputRequest = onSpeechInputRequest;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.functions.Function1 isEmpty = this.isEmpty;
        EditText editText = this.editText;
        SpeechRecognitionView speechRecognitionView = this.speechRecognitionView;
        TextView headlineView = this.headlineView;
        androidx.fragment.app.Fragment fragmentManager = this.fragmentManager;
        Activity activity = this.activity;
        kotlin.jvm.functions.Function0 onSpeechInputRequest = this.onSpeechInputRequest;
        tf.b_2.h(isEmpty, "$isEmpty");
        tf.b_2.h(editText, "$this_initWithSpeechAndClear");
        tf.b_2.h(speechRecognitionView, "$speechRecognitionView");
        tf.b_2.h(onSpeechInputRequest, "$onSpeechInputRequest");
        // The caller-supplied isEmpty function decides which path runs, so this class has no rule
        // of its own for what counts as empty.
        if (((Boolean) isEmpty.invoke(editText.getText().toString())).booleanValue()) {
            editText.requestFocus();
            ContextUtilsKt.hideKeyboard(editText);
            CharSequence text;
            String str;
            // If the headline view, its text or the text's string form is missing, an empty
            // headline is used instead.
            if (headlineView == null || (text = headlineView.getText()) == null || (str = text.toString()) == null) {
                str = "";
            }
            speechRecognitionView.setHeadline(str);
            // The fragment takes precedence over the activity. If neither was supplied, the click
            // throws IllegalStateException after focus and headline have already changed.
            if (fragmentManager != null) {
                speechRecognitionView.startForFragment(fragmentManager);
            } else if (activity != null) {
                speechRecognitionView.startForActivity(activity);
            } else {
                throw new IllegalStateException();
            }
            // The callback runs only after recognition has been started.
            onSpeechInputRequest.invoke();
            return;
        }
        // A non-empty field is cleared rather than sent to speech input, so the same button also
        // acts as a clear button.
        editText.getText().clear();
    }
}
