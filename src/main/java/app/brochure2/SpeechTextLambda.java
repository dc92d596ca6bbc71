/*
 * Applies speech recognition results to the custom comment field, taking a voice command, the
 * recognised text and a flag. When the flag is true nothing happens. STOP_INPUT clears and
 * unfocuses the field. Any other command copies the text in, adjusts the info and OK buttons, and
 * passes non-empty text to updateCustomComment.
 */
package app.brochure2;

import android.view.View;
import android.widget.EditText;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;

import app.common.ContextUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeechTextLambda extends Lambda implements Function3 {
    public final FlipToolFragment fragment;

    public SpeechTextLambda(FlipToolFragment brochureFragment) {
        super(3);
        this.fragment = brochureFragment;
    }

    @Override
    public Object invoke(Object commandArg, Object textArg, Object flagArg) {
        SpeechRecognitionView.VoiceCommand voiceCommand = (SpeechRecognitionView.VoiceCommand) commandArg;
        String str = (String) textArg;
        boolean booleanValue = ((Boolean) flagArg).booleanValue();
        // The text must be non-null even when the flag makes the call a no-op, because this check
        // runs first.
        Intrinsics.checkNotNullParameter(str, "text");
        if (!booleanValue) {
            SpeechRecognitionView.VoiceCommand stopInput = SpeechRecognitionView.VoiceCommand.STOP_INPUT;
            // STOP_INPUT hides the keyboard for the comment field, empties it and then drops its
            // focus.
            if (voiceCommand == stopInput) {
                View keyboardRoot = this.fragment.rootView;
                ContextUtilsKt.hideKeyboard(keyboardRoot == null ? null : keyboardRoot.findViewById(R.id.et_custom_comment));
                View textRoot = this.fragment.rootView;
                ((EditText) (textRoot == null ? null : textRoot.findViewById(R.id.et_custom_comment))).setText("");
                View focusRoot = this.fragment.rootView;
                ((EditText) (focusRoot == null ? null : focusRoot.findViewById(R.id.et_custom_comment))).clearFocus();
            } else {
                // The info button becomes INVISIBLE (4), keeping its layout space. The OK button
                // is shown only while the speech view is VISIBLE (0).
                View infoRoot = this.fragment.rootView;
                View infoButton = infoRoot == null ? null : infoRoot.findViewById(R.id.btn_action_info);
                Intrinsics.checkNotNullExpressionValue(infoButton, "btn_action_info");
                infoButton.setVisibility(4);
                View speechRoot = this.fragment.rootView;
                View speechView = speechRoot == null ? null : speechRoot.findViewById(R.id.speech_recognition_view);
                Intrinsics.checkNotNullExpressionValue(speechView, "speech_recognition_view");
                if (speechView.getVisibility() == 0) {
                    View okRoot = this.fragment.rootView;
                    View okButton = okRoot == null ? null : okRoot.findViewById(R.id.btn_action_ok);
                    Intrinsics.checkNotNullExpressionValue(okButton, "btn_action_ok");
                    okButton.setVisibility(0);
                }
                View textRoot = this.fragment.rootView;
                ((EditText) (textRoot == null ? null : textRoot.findViewById(R.id.et_custom_comment))).setText(str);
                // Setting the selection to the text length puts the cursor after the inserted
                // text; for example, a 4-character result gives selection 4.
                View selectionRoot = this.fragment.rootView;
                ((EditText) (selectionRoot == null ? null : selectionRoot.findViewById(R.id.et_custom_comment))).setSelection(str.length());
                // Empty text still replaces the field content but is not passed to
                // updateCustomComment.
                if (!(str.length() <= 0)) {
                    FlipToolFragment brochureFragment = this.fragment;
                    FlipToolFragment companion = FlipToolFragment.NONE;
                    brochureFragment.updateCustomComment(str);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
