/*
 * Gives speech RecognitionListener subclasses empty bodies for six callbacks they may ignore. The
 * error and result callbacks are left abstract for subclasses. It also carries a fixed integer
 * code and a public listening flag that callers can change.
 */
package app.clock;

import android.os.Bundle;
import android.speech.RecognitionListener;

public abstract class EmptyRecognitionListener implements RecognitionListener {
    public final int code;

    public EmptyRecognitionListener(int code) {
        this.code = code;
    }

    public boolean listening;

    @Override
    public void onReadyForSpeech(Bundle params) { }

    @Override
    public void onBeginningOfSpeech() { }

    @Override
    public void onRmsChanged(float rmsDB) { }

    @Override
    public void onBufferReceived(byte[] buffer) { }

    @Override
    public void onEndOfSpeech() { }

    @Override
    public void onEvent(int eventType, Bundle params) { }
}
