/*
 * A Runnable that delivers a speech result to the view's listener and then hides the view, so it
 * can be posted to a Handler or executor.
 */
package app.shoppinglist2;

import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;

public final class SpeechResultRunnable implements Runnable {
    public final SpeechRecognitionView view;
    public final SpeechRecognitionView.VoiceCommand voiceCommand;
    public final String text;
    public final boolean isFinal;

    public SpeechResultRunnable(SpeechRecognitionView speechRecognitionView, SpeechRecognitionView.VoiceCommand voiceCommand, String str, boolean z) {
        this.view = speechRecognitionView;
        this.voiceCommand = voiceCommand;
        this.text = str;
        this.isFinal = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.view.getSpeechResultListener().invoke(this.voiceCommand, this.text, this.isFinal);
        // 8 is View.GONE. The view is hidden only after the listener runs, so the listener still
        // sees it visible.
        this.view.setVisibility(8);
    }
}
