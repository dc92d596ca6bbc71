/*
 * Lets the user drag the minimized speech-recognition card around, and ends listening when the
 * card is tapped. As a GestureDetector listener, it accepts every down event and, on each scroll,
 * moves the card so it stays centred under the finger. On a confirmed single tap, it stops
 * listening and reports a null result for the current session to SpeechRecognitionView's handler.
 */
package app.shoppinglist2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;

public final class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MinimizedSpeechRecognitionView minimizedView;

    public DragGestureListener(MinimizedSpeechRecognitionView minimizedSpeechRecognitionView) {
        this.minimizedView = minimizedSpeechRecognitionView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        tf.b_2.h(motionEvent, "e");
        // GestureDetector only delivers the later scroll and tap callbacks for a gesture if onDown
        // returns true.
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        tf.b_2.h(e1, "e1");
        tf.b_2.h(e2, "e2");
        // centre the card on the touch point
        this.minimizedView.speechCard.setY(e2.getY() - this.minimizedView.speechCard.getHeight() / 2);
        // Example: for a card 200 px wide and 100 px high touched at (500, 300), x becomes 400 and
        // y becomes 250. getWidth and getHeight are ints, so an odd size loses half a pixel in the
        // halving.
        this.minimizedView.speechCard.setX(e2.getX() - this.minimizedView.speechCard.getWidth() / 2);
        return true;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        tf.b_2.h(motionEvent, "e");
        this.minimizedView.stopListening();
        SpeechRecognitionView speechRecognitionView = this.minimizedView;
        // Listening is stopped first, so the recogniser has already ended when the null text is
        // reported for the current session.
        SpeechRecognitionView.Companion.handleRecognitionResult(speechRecognitionView, speechRecognitionView.getCurrentSessionId(), null, false, true);
        return true;
    }
}
